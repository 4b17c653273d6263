/*
 * Holds one StatusPendingResult as a final field of a BaseViewModel subclass.
 */
package unnamed;

public final class SharedViewModelHolder extends BaseViewModel {
  public final StatusPendingResult viewModel;

  public SharedViewModelHolder(StatusPendingResult viewModel) {
    this.viewModel = viewModel;
  }
}
