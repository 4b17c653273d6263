// Stand-in for the callback an image SDK's blur task (StackBlurTask) is handed (not served): told when the
// bitmap has been blurred.
package unnamed;

public interface BlurCallback extends ImageTask {
}
