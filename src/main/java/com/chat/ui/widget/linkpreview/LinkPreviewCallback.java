/*
 * Callback pair reporting the start and result of a link preview.
 */
package com.chat.ui.widget.linkpreview;

public interface LinkPreviewCallback {

    void onPre();

    void onPos(SourceContent sourceContent, boolean isNull);
}
