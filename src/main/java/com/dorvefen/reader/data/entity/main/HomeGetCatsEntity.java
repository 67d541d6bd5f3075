/*
 * Holds an id and a name, both strings, with getters only.
 */
package com.dorvefen.reader.data.entity.main;

public class HomeGetCatsEntity {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
