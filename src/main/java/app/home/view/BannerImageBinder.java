/*
 * Banner adapter that inflates item_banner_image for every page and loads each Announcement's
 * image into it with Glide. bindData shows the place_holder drawable while the image loads, then
 * applies a center crop followed by corners rounded with a 30-pixel radius.
 */
package app.home.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.syderel.sa.R;
import com.syderel.sa.main.home.model.Announcement;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public final class BannerImageBinder extends BaseBannerAdapter {


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner_image;
    }

    @Override
    public void bindData(BaseViewHolder holder, Object item, int position, int pageSize) {
        // The item must be an Announcement, or this cast throws ClassCastException.
        Announcement data = (Announcement) item;
        View itemView = holder.itemView;
        ImageView image = itemView.findViewById(R.id.banner_image);
        Context context = image.getContext();
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.place_holder);
        // MultiTransformation applies these in order, so the corners are rounded on the already
        // cropped bitmap and stay visible at the view's edges.
        Transformation[] transformationArray = new Transformation[]{new CenterCrop(), new RoundedCorners(30)};

      options.transform(new MultiTransformation(transformationArray));

        Glide
          .with(context)
          .load(data.getImage())
          .apply(options)
          .into(image);
    }
}
