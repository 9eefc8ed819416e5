/*
 * Carries one favourite row (id, name, app count and raw data string) and a selection flag that
 * sets its list style, and writes itself to and reads itself from a Parcel so it can travel in an
 * Intent.
 */
package app.data.db.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One saved favourite: a named set of apps whose rules are kept as "&&"-joined JSON records.
 */
public class FavItem implements Parcelable {
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_SELECTED = 1;

    /**
     * Only selected can change; the row fields are fixed at construction, and a new item starts
     * unselected.
     */
    private final long id;
    private final String name;
    private final int totalApps;
    private final String data;
    private boolean selected;

    public FavItem(long id, String name, int totalApps, String data) {
        this.id = id;
        this.name = name;
        this.totalApps = totalApps;
        this.data = data;
    }

    /**
     * Java evaluates the this(...) arguments left to right, so the reads follow writeToParcel's
     * order: long, string, int, string, then the selection byte.
     */
    protected FavItem(Parcel in) {
        this(in.readLong(), in.readString(), in.readInt(), in.readString());
        selected = in.readByte() != 0;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTotalApps() {
        return totalApps;
    }

    public String getData() {
        return data;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The row's look follows the selection, so a rebind keeps a marked row marked.
     */
    public int getStyle() {
        // For example, selected true gives 1 (STYLE_SELECTED) and false gives 0.
        return selected ? STYLE_SELECTED : STYLE_NORMAL;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(totalApps);
        dest.writeString(data);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Intent.getParcelableExtra rebuilds the item through this creator, as MainActivity does with
     * the picked favourite.
     */
    public static final Creator<FavItem> CREATOR = new Creator<FavItem>() {
        @Override
        public FavItem createFromParcel(Parcel in) {
            return new FavItem(in);
        }

        @Override
        public FavItem[] newArray(int size) {
            return new FavItem[size];
        }
    };
}
