/*
 * A plain data holder for the versioning document, with public fields and matching getters and no
 * logic.
 */
package com.tortator.to.bengali.dictionary.model;

/**
 * versioning.json: the newest version code with the update prompt's title and body.
 */
public class UpdateModel {
    public String title;
    public String body;
    public int version;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public int getVersion() {
        return version;
    }
}
