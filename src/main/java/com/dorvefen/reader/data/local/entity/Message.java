/*
 * Holds one locally stored message; MessageLocalManager builds it from a row and then sets its id,
 * while inserting ignores the id and lets SQLite assign one.
 */
package com.dorvefen.reader.data.local.entity;

public class Message {
    /**
     * Stays 0 until setId is called.
     */
    private long id;
    private String content;
    private String date;
    private int type;

    public Message(String content, String date, int type) {
        this.content = content;
        this.date = date;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public int getType() {
        return type;
    }
}
