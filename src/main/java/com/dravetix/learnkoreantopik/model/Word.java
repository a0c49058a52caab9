/*
 * Plain holder for one vocabulary entry: the word, its meaning, an example, its pronunciation and
 * a category. All are public strings stored without checks, so any may be null or empty.
 */
package com.dravetix.learnkoreantopik.model;

public class Word {
    /**
     * Word and pronunciation have setters but no getters; read these public fields directly.
     */
    public String word;
    public String meaning;
    public String example;
    public String pronunciation;
    public String category;

    public String getMeaning() {
        return meaning;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getExample() {
        return example;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public String getCategory() {
        return category;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
