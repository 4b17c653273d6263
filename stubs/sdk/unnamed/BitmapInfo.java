// Stand-in for the session-recording SDK's (UXCam, not served) view of the screenshot settings that
// ImageRotationTask is handed; ImageSettings is the one kind there is.
package unnamed;

public interface BitmapInfo {
}
