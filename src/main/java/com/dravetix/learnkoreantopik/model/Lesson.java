package com.dravetix.learnkoreantopik.model;

/**
 * One test question with its four answers and the number ("1" to "4") of the correct one, each a
 * plain string. Fields are public and unchecked, so any may be null or empty.
 */
public class Lesson {

    /**
     * Id has a setter but no getter; read the field directly.
     */
    public String id;
    public String question;
    public String answer1;
    public String answer2;
    public String answer3;
    public String answer4;
    public String correctAnswer;

    public String getQuestion() {
        return question;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnswer1() {
        return answer1;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer2() {
        return answer2;
    }

    public void setAnswer1(String answer1) {
        this.answer1 = answer1;
    }

    public String getAnswer3() {
        return answer3;
    }

    public void setAnswer2(String answer2) {
        this.answer2 = answer2;
    }

    public String getAnswer4() {
        return answer4;
    }

    public void setAnswer3(String answer3) {
        this.answer3 = answer3;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setAnswer4(String answer4) {
        this.answer4 = answer4;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }
}
