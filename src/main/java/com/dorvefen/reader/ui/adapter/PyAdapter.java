/*
 * Rebuilds a flat row list on each update, with one header per distinct getPinyin value, and
 * serves it to RecyclerView as two view types. Subclasses create and bind the header and item
 * holders. The base handles typing, item clicks and header lookup through getLetterPosition.
 */
package com.dorvefen.reader.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dorvefen.reader.call.PyEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A list grouped by index letter: each group starts with a LetterEntity row, "#" comes last.
 */
public abstract class PyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private static final int TYPE_LETTER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Headers and items interleaved in display order; only update rewrites it.
     */
    private final List<PyEntity> entityList = new ArrayList<>();
    private OnItemClickListener listener;

    public void update(List<? extends PyEntity> list) {
        entityList.clear();
        if (list != null) {
            // Grouped by letter in list order; "#" sorts after "Z".
            TreeMap<String, List<PyEntity>> groups = new TreeMap<>((a, b) ->
                    ("#".equals(a) ? "~" : a).compareTo("#".equals(b) ? "~" : b));
            // Each getPinyin must be non-null, since the comparator calls compareTo on it.
            // Example: pinyins C, #, A, C give rows [A], A item, [C], first C, second C, [#], #
            // item.
            for (PyEntity entity : list) {
                String letter = entity.getPinyin();
                List<PyEntity> group = groups.get(letter);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(letter, group);
                }
                group.add(entity);
            }
            // TreeMap iteration follows the comparator, so each header is placed right before its
            // group's items.
            for (Map.Entry<String, List<PyEntity>> group : groups.entrySet()) {
                entityList.add(new LetterEntity(group.getKey()));
                entityList.addAll(group.getValue());
            }
        }
        // Refreshes fully, also for a null list, which leaves the adapter empty.
        notifyDataSetChanged();
    }

    /**
     * Linear scan ignoring case; returns -1 when the letter has no group, e.g. Q with no Q
     * entries.
     */
    public int getLetterPosition(String letter) {
        for (int i = 0; i < entityList.size(); i++) {
            PyEntity entity = entityList.get(i);
            if (entity instanceof LetterEntity && ((LetterEntity) entity).letter.equalsIgnoreCase(letter)) {
                return i;
            }
        }
        return -1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return entityList.get(position) instanceof LetterEntity ? TYPE_LETTER : TYPE_ITEM;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_LETTER ? onCreateLetterHolder(parent, viewType) : onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        PyEntity entity = entityList.get(position);
        if (entity instanceof LetterEntity) {
            holder.itemView.setOnClickListener(null);
            onBindLetterHolder(holder, (LetterEntity) entity, position);
        } else {
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time, so a moved row reports its current index;
                // NO_POSITION means the row is leaving.
                int pos = holder.getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onItemClick(entityList.get(pos), pos);
                }
            });
            onBindHolder(holder, entity, position);
        }
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }

    public abstract VH onCreateLetterHolder(ViewGroup parent, int viewType);

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindHolder(VH holder, PyEntity entity, int position);

    public abstract void onBindLetterHolder(VH holder, LetterEntity entity, int position);

    public interface OnItemClickListener {
        void onItemClick(PyEntity entity, int position);
    }

    /**
     * Header row; getPinyin returns its letter, so it can live in the same list as items.
     */
    public static class LetterEntity implements PyEntity {
        public final String letter;

        public LetterEntity(String letter) {
            this.letter = letter;
        }

        @Override
        public String getPinyin() {
            return letter;
        }
    }
}
