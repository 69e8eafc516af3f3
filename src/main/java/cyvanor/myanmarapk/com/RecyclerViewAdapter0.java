package cyvanor.myanmarapk.com;

import android.content.Context;

import java.util.List;

/**
 * The same as RecyclerViewAdapter, in a one-line row for foodtitle's list.
 */
public class RecyclerViewAdapter0 extends RecyclerViewAdapter {

    public RecyclerViewAdapter0(List<DataAdapter> getDataAdapter, Context context) {
        super(getDataAdapter, context, R.layout.recyclerview_items0);
    }
}
