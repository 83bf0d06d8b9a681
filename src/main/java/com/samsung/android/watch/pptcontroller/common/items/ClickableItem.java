/*
 * Pairs an item type with a click callback; onClick forwards to the listener given at
 * construction, which must therefore be non-null.
 */
package com.samsung.android.watch.pptcontroller.common.items;

public class ClickableItem {
    public interface OnClickListener {
        void onClick();
    }

    public enum ItemType {
        NONE(0), OVERLAY_1(1), OVERLAY_2(2),;

        private final int mType;

        ItemType(int type) {
            mType = type;
        }

        public int getValue() {
            return mType;
        }

        /**
         * Overloads rather than overrides Object.equals: it compares the enum's int against a raw
         * int, so OVERLAY_1.equals(1) is true.
         */
        public boolean equals(int otherType) {
            return otherType == mType;
        }
    }

    private ItemType itemType;

    public ItemType getItemType() {
        return itemType;
    }

    protected final OnClickListener mOnClickListener;

    public ClickableItem(ItemType itemType, OnClickListener listener) {
        this.itemType = itemType;
        mOnClickListener = listener;
    }

    public void onClick() {
        mOnClickListener.onClick();
    }
}
