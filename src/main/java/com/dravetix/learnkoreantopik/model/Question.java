/*
 * Plain holder for one question's title, text, answer and explanation as strings. The setters
 * store values without checks, so any field may be null or empty.
 */
package com.dravetix.learnkoreantopik.model;

public class Question {
    /**
     * Title has a setter but no getter and is private, so no code outside this class can read it
     * back.
     */
    private String title;
    private String text;
    private String answer;
    private String explanation;

    public String getText() {
        return text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnswer() {
        return answer;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }
}
