package com.dorvefen.reader.data.local.entity;

public class Message {
    private long id;
    private String content;
    private String date;
    private int type;

    public Message() {
    }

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

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
