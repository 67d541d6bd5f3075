// Stand-in for AndroidPicker's OnItemPickListener: the picked index and item.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
