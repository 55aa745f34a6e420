package com.chat.ui.widget.linkpreview;

/**
 * 链接预览的内容
 */
public class SourceContent {
}
