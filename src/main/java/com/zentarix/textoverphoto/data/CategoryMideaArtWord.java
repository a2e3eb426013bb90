/*
 * Pairs a category name with a list of strings, reachable both as public fields and through
 * getters and setters.
 */
package com.zentarix.textoverphoto.data;

import java.util.List;

public class CategoryMideaArtWord {
    public String artWordName;
    public List<String> listArtWord;

    public CategoryMideaArtWord() {
    }

    public String getArtWordName() {
        return artWordName;
    }

    public void setArtWordName(String artWordName) {
        this.artWordName = artWordName;
    }

    /**
     * Returns the stored list itself, which is null until set.
     */
    public List<String> getListChooseArt() {
        return listArtWord;
    }

    public void setlistArtWord(List<String> listArtWord) {
        this.listArtWord = listArtWord;
    }
}
