/*
 * Callback that receives each position result as a PositionEntity.
 */
package com.dorvefen.reader.location;

import com.dorvefen.reader.data.entity.main.PositionEntity;

public interface OnLocationGetListener {

    void onLocationGet(PositionEntity entity);
}
