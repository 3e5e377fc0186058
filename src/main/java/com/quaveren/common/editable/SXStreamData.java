/*
 * Holds a stream's data type, its default value and keyframes stored by a long key. A TreeMap
 * keeps the keyframes in ascending key order. DataType converts integer codes to types and accepts
 * two extra codes as aliases for the 3D and 2D types.
 */
package com.quaveren.common.editable;

import java.util.Map;
import java.util.TreeMap;

public class SXStreamData<T> {
    private DataType mDataType = DataType.NO_DATA;
    private T mDefaultValue;
    /**
     * Iterating getKeyframes visits entries in ascending key order; the reference is final, but
     * callers can change the contents.
     */
    private final Map<Long, SXKeyframeData<T>> mKeyframes = new TreeMap<Long, SXKeyframeData<T>>();

    public T getDefaultValue() {
        return mDefaultValue;
    }

    public DataType getType() {
        return mDataType;
    }


    public Map<Long, SXKeyframeData<T>> getKeyframes() {
        return mKeyframes;
    }

    /**
     * Only the static type parameter changes and no values are converted, so choosing the wrong E
     * shows up later as a ClassCastException when a value is read.
     */
    @SuppressWarnings("unchecked")
    public <E> SXStreamData<E> get() {
        return (SXStreamData<E>) this;
    }

    /**
     * Type of the data held by a stream
     */
    public enum DataType {
        NO_DATA(0),
        ThreeD(2),
        TwoD(4),
        OneD(5),
        COLOR(6),
        STRING(60);
        private final int mValue;

        DataType(int value) {
            mValue = value;
        }

        /**
         * Exact codes are matched first. For example, 4 gives TwoD, 1 gives ThreeD, 3 gives TwoD,
         * and an unmatched value such as 7 gives NO_DATA instead of throwing.
         */
        static DataType get(int value) {
            for (DataType dataType : DataType.values()) {
                if (dataType.getValue() == value) {
                    return dataType;
                }
            }

            // Values 1 and 3 are also accepted as 3D and 2D
            if (value == 1) {
                return ThreeD;
            }

            if (value == 3) {
                return TwoD;
            }

            return NO_DATA;
        }

        public int getValue() {
            return mValue;
        }
    }


}
