/*
 * Pairs an integer row type with an optional payload; the type-only constructor leaves the payload
 * null.
 */
package com.ru.notifications.vk.adapter.recyclerview;

public class ItemModel<T> {

    private T object;

    private int type;

    public ItemModel(int type, T object){
        this.type = type;
        this.object = object;
    }

    public ItemModel(int type){
        this.type = type;
        this.object = null;
    }

    public int getItemType() {
        return type;
    }

    public T getObject() {
        return object;
    }
}
