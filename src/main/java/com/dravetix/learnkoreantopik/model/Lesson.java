package com.dravetix.learnkoreantopik.model;

/**
 * One study unit split into skill sections, each a plain string. Fields are public and unchecked,
 * so any may be null or empty.
 */
public class Lesson {

    /**
     * Unit has a setter but no getter; read the field directly.
     */
    public String unit;
    public String topic;
    public String grammar;
    public String vocabulary;
    public String reading;
    public String listening;
    public String writing;

    public String getTopic() {
        return topic;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getGrammar() {
        return grammar;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getVocabulary() {
        return vocabulary;
    }

    public void setGrammar(String grammar) {
        this.grammar = grammar;
    }

    public String getReading() {
        return reading;
    }

    public void setVocabulary(String vocabulary) {
        this.vocabulary = vocabulary;
    }

    public String getListening() {
        return listening;
    }

    public void setReading(String reading) {
        this.reading = reading;
    }

    public String getWriting() {
        return writing;
    }

    public void setListening(String listening) {
        this.listening = listening;
    }

    public void setWriting(String writing) {
        this.writing = writing;
    }
}
