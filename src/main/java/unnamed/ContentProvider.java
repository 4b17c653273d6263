/*
 * Callable descriptor whose getResponse is narrowed to ClassifierDescriptor, plus a KotlinType
 * getSource.
 */
package unnamed;

public interface ContentProvider extends CallableDescriptor
{
  @Override
  ClassifierDescriptor getResponse();

  KotlinType getSource();
}
