package unnamed;

/**
 * A BaseResult that also exposes its value through getResult.
 */
public interface ResultHolder2 extends BaseResult {
    TypeParameter getResult();
}
