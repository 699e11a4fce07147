package app.home.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.syderel.sa.R;
import com.syderel.sa.main.home.model.Announcement;

import f.c.a.b;
import f.c.a.n.o_2;
import f.c.a.n.u;
import f.c.a.n.y.c.i_2;
import f.c.a.n.y.c.z;
import f.c.a.r.g_2;
import f.i.a.c;
import f.i.a.d;

/**
 * Every view type uses item_banner_image.
 */
public final class BannerImageBinder extends c {


    @Override
    public int g(int viewType) {
        return R.layout.item_banner_image;
    }

    @Override
    public void f(d holder, Object item, int position, int pageSize) {
        // Pages must hold Announcement items. Any other type fails this cast.
        Announcement data = (Announcement) item;
        View itemView = holder.itemView;
        ImageView image = itemView.findViewById(R.id.banner_image);
        Context context = image.getContext();
        g_2 options = new g_2();
        // The placeholder drawable is set on the options before the image is loaded into
        // banner_image.
        options.j(R.drawable.place_holder);
        u[] transformationArray = new u[]{new i_2(), new z(30)};

      options.u(new o_2(transformationArray), true);

        b
          .d(context)
          .j(data.getImage())
          .d(options)
          .E(image);
    }
}
