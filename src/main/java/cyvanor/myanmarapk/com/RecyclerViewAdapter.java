/*
 * Binds a list of DataAdapter items to RecyclerView rows. onCreateViewHolder inflates the row
 * layout chosen at construction, and the ViewHolder looks up its image and title views once per
 * row. onBindViewHolder then fills those views for a position. The list is kept by reference, not
 * copied, so getItemCount always follows its current size.
 */
package cyvanor.myanmarapk.com;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows each DataAdapter as a card: its photo through Picasso (cardbackground while loading and on
 * failure) and its name.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    List<DataAdapter> dataAdapters;
    Context context;
    private final int itemLayout;

    public RecyclerViewAdapter(List<DataAdapter> getDataAdapter, Context context) {
        this(getDataAdapter, context, R.layout.recyclerview_items);
    }

    /**
     * Package-private so subclasses in this package can pass another row layout. That layout must
     * hold an ImageView with id VolleyImageView and a TextView with id ImageNameTextView, or
     * ViewHolder ends up with null views and binding fails.
     */
    RecyclerViewAdapter(List<DataAdapter> getDataAdapter, Context context, int itemLayout) {
        this.dataAdapters = getDataAdapter;
        this.context = context;
        this.itemLayout = itemLayout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        DataAdapter dataAdapter = dataAdapters.get(position);
        // Picasso loads asynchronously and replaces any request still pending on the same
        // ImageView, so a recycled row does not receive a late image from an earlier position.
        Picasso.with(context)
                .load(dataAdapter.getImageUrl())
                .placeholder(R.drawable.cardbackground)
                .error(R.drawable.cardbackground)
                .into(viewHolder.imageView);
        viewHolder.imageTitle.setText(dataAdapter.getImageTitle());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list throws here.
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView imageTitle;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.VolleyImageView);
            imageTitle = (TextView) itemView.findViewById(R.id.ImageNameTextView);
        }
    }
}
