/*
 * Maps request data to a resolution result.
 */
package unnamed;

public interface ResultMapper {
  Resolution.Result resolve(RequestData requestData);
}
