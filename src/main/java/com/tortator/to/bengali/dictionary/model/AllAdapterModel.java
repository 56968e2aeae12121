/*
 * Serializable pair of a type string and a list of texts, so an instance can be written with Java
 * serialization, for example into a Bundle; ArrayList and String both support that.
 */
package com.tortator.to.bengali.dictionary.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AllAdapterModel implements Serializable {
    public ArrayList<String> texts;
    public String type;

    public ArrayList<String> getTexts() {
        return this.texts;
    }

    public void setTexts(ArrayList<String> texts) {
        this.texts = texts;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
