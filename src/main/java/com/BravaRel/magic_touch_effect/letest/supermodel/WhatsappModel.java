package com.BravaRel.magic_touch_effect.letest.supermodel;

/**
 * One status or saved file: its path, and whether a file of the same name is in the download
 * folder.
 */
public class WhatsappModel {

    private String path;
    private boolean saved;

    public WhatsappModel(String path, boolean saved) {
        this.path = path;
        this.saved = saved;
    }

    public String getPath() {
        return path;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }
}
