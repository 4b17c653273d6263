// Stand-in for the session-recording SDK's (UXCam, not served) screenshot owner that ImageRotationTask
// receives; the copy calls no member of it.
package unnamed;

public interface ImageCallback {
}
