// Small stand-in replacement for the EpMedia library (VideoHandle package), written for this app.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
