package eng.wordgame.findanagram;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Grid adapter with one square ImageView per drawable id, in the order of the list. The list is
 * read on each call, so a grid shows its current content once the adapter is set again.
 */
public class ImageListAdapter extends BaseAdapter {

    final Context context;
    final ArrayList<Integer> imageIds;
    final int side;

    public ImageListAdapter(Context context, ArrayList<Integer> imageIds, int side) {
        this.context = context;
        this.imageIds = imageIds;
        this.side = side;
    }

    @Override
    public int getCount() {
        return imageIds.size();
    }

    @Override
    public Object getItem(int position) {
        return imageIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses the grid's own views when it lays them out again, so that a tile that the game hid
     * stays hidden when the grid changes size.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
        imageView.setLayoutParams(new GridView.LayoutParams(side, side));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(imageIds.get(position));
        return imageView;
    }
}
