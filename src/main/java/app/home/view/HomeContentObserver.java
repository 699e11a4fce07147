/*
 * Reacts to each Resource emitted for the home page by updating the HomeFragment's sections.
 * Status ordinal 0 shows the home loader, and 1 hides it and shows an error view with a retry.
 * Ordinal 2 reads the HomeResponse's wrapped home and fills, in order, the announcement banner,
 * the rewards strip, the new-offers list, the menu and the merchandise list. A null response or
 * wrapped home makes every one of these lists null. Rewards views are reached through
 * findCachedViewById, the other sections through getView(). Last, a coroutine on the IO dispatcher
 * runs homeDeliveryCoroutine with the fragment and the wrapped home.
 */
package app.home.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.syderel.sa.R;
import com.syderel.sa.main.home.model.Announcement;
import com.syderel.sa.main.home.model.HomeResponse;
import com.syderel.sa.main.home.model.WrappedHome;
import com.syderel.sa.main.menu.model.Category;
import com.syderel.sa.main.offers.model.Offer;
import com.zhpan.bannerview.BannerViewPager;

import app.android.util.AuthApi.CommonUtils;
import app.base.Resource;
import merchandise.model.MerchandiseProduct;
import merchandise.menu.ui.MerchandiseProductAdapter;
import app.rewards.model.Reward;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.random.Random;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class HomeContentObserver<T> implements Observer<T> {

  /**
   * Fragment whose loading flags, views and menu every emission updates.
   */
  public final HomeFragment fragment;

  @Override
  public final void onChanged(T resource) {

    Resource resource1 = (Resource) resource;
    // Branching is on the enum's position, not its constants, so reordering Status's constants
    // changes which branch runs.
    int i = resource1.status.ordinal();
    if (i == 0) {
      fragment.setHomeLoading(true);
    } else if (i == 1) {
      fragment.setHomeLoading(false);
      LinearLayout viewContainer = (LinearLayout) fragment.findCachedViewById(R.id.viewContainer);
      // On error, the container shows the message with a retry that reloads home.
      CommonUtils.showErrorView(viewContainer, resource1.errorMessage, new RetryAction(fragment));
    } else if (i == 2) {
      WrappedHome wrappedHome;

      HomeResponse homeResponse = (HomeResponse) resource1.data;

      if (homeResponse != null) {
        wrappedHome = homeResponse.getWrapped();
      } else {
        wrappedHome = null;
      }
      // The home loader is hidden before any section is filled, even when wrappedHome is null.
      fragment.setHomeLoading(false);


      List<Announcement> announcements;

      if (wrappedHome != null) {
        announcements = wrappedHome.getAnnouncements();
      } else {
        announcements = null;
      }
      // Called before the null check, so announcement loading ends even when announcements is
      // null.
      fragment.setAnnouncementLoading(false);


     // With null announcements, or when getView() is null, the banner keeps whatever pages it had.
     if (announcements!=null) {
       fragment.setAnnouncementLoading(false);


        View rootView = fragment.getView();
        if (rootView != null) {
          BannerViewPager bannerView = rootView.findViewById(R.id.banner_view);
          if (bannerView != null) {
             // Only null is filtered out, so an empty list still reaches create.
             bannerView.create(announcements);
          }
        }

     }

     List<Reward> rewards;
      if (wrappedHome != null) {
        rewards = wrappedHome.getRewards();
      } else {
        rewards = null;
      }
     // These findCachedViewById results are used without a null check, unlike the lookups through
     // getView().
     ProgressBar rewardLoadingProgressBar = (ProgressBar) fragment.findCachedViewById(R.id.rewardLoadingProgressBar);
      rewardLoadingProgressBar.setVisibility(View.GONE);
      // Null and empty are treated alike: both hide the whole rewards container.
      boolean noRewards = rewards == null || rewards.isEmpty();
      if (noRewards) {
        LinearLayout rewardsContainer = (LinearLayout) fragment.findCachedViewById(R.id.rewardsContainer);

        rewardsContainer.setVisibility(View.GONE);
      } else {
        if (rewards != null) {
          // Rewards are shown only when there are more than three, and then as three consecutive
          // ones. With 5 rewards the bound passed is 3, so the start is 0, 1 or 2.
          // A negative start keeps the full list.
          if (!(rewards.isEmpty()) && rewards.size() > 3) {
            // Three consecutive rewards from the chosen start index
            int random = Random.Default.nextInt(0, rewards.size() - 2);
            // nextInt(from, until) excludes until, so for n rewards the start runs over 0 to n-3
            // and start+2 is at most n-1, the last index. With 4 rewards, nextInt(0, 2) gives 0 or
            // 1, showing rewards 0–2 or 1–3.
            if (random >= 0) {
              List<Reward> subset = new ArrayList<>();

              subset.add(rewards.get(random));
              subset.add(rewards.get(random + 1));
              subset.add(rewards.get(random + 2));
              rewards = subset;
            }
          } else {
            // With one to three rewards the list becomes null, so the container is neither hidden
            // nor shown and keeps its current visibility.
            rewards = null;
          }
        }
        if (rewards != null) {
          LinearLayout rewardsContainer = (LinearLayout) fragment.findCachedViewById(R.id.rewardsContainer);
          rewardsContainer.setVisibility(View.VISIBLE);

          RecyclerView rewardsRecyclerView = (RecyclerView) fragment.findCachedViewById(R.id.rewardsRecyclerView);
          // A new RewardsAdapter is installed on every emission, with taps routed to a
          // RewardClickHandler for the fragment.
          rewardsRecyclerView.setAdapter(new RewardsAdapter(rewards, new RewardClickHandler(fragment)));
        }
      }

      List<Offer> offers;
      if (wrappedHome != null) {
        offers = wrappedHome.getOffers();
      } else {
        offers = null;
      }

      // The offers container is hidden first and shown again below only for a non-empty list, so a
      // response without offers leaves it hidden.
      View view = fragment.getView();
      LinearLayout newOffersContainer;
      if (view != null) {
         newOffersContainer = view.findViewById(R.id.newOffersContainer);
      } else {
        newOffersContainer = null;
      }

      if (newOffersContainer!=null) {


      newOffersContainer.setVisibility(View.GONE);
      }

      View view2 = fragment.getView();
      ProgressBar offersProgressBar ;


      if (view2 != null) {
        offersProgressBar = view2.findViewById(R.id.offersProgressbar);
      } else {
        offersProgressBar = null;
      }

      if (offersProgressBar!=null){
        // The offers loader is hidden whether or not any offers arrived.
        offersProgressBar.setVisibility(View.GONE);
      }
      boolean noOffers = offers == null || offers.isEmpty();
      if (!noOffers) {
        View view3 = fragment.getView();
        LinearLayout newOffersContainer2;
        if (view3 != null) {
          newOffersContainer2 = view3.findViewById(R.id.newOffersContainer);
        } else {
          newOffersContainer2 = null;
        }


        if (newOffersContainer2!= null) {
          newOffersContainer2.setVisibility(View.VISIBLE);
        }

        View view4 = fragment.getView();
        RecyclerView newOffersRecyclerView;

        if (view4 != null) {
          newOffersRecyclerView = view4.findViewById(R.id.newOffersRecyclerView);
        } else {
          newOffersRecyclerView = null;
        }
        if (newOffersRecyclerView!=null){
          // Offer taps go to OfferDetailsAction, which opens the offer's details with a
          // shared-element transition.
          newOffersRecyclerView.setAdapter(new OffersAdapter(offers, new OfferDetailsAction(this.fragment)));
        }
        View view5 = fragment.getView();

        if (view5 != null) {
          RecyclerView newOffersRecyclerView2 = view5.findViewById(R.id.newOffersRecyclerView);

          if (newOffersRecyclerView2 != null) {
            RecyclerView.Adapter adapter = newOffersRecyclerView2.getAdapter();
            if (adapter != null) {
              // Refreshes the adapter that was installed just above, if the view is still there.
              adapter.notifyDataSetChanged();
            }
          }

        }
        View view6 = fragment.getView();
        ViewGroup newOffersRecyclerView2;

        if (view6 != null) {
          newOffersRecyclerView2 = view6.findViewById(R.id.newOffersRecyclerView);
        } else {
          newOffersRecyclerView2 = null;
        }

        if (newOffersRecyclerView2 != null) newOffersRecyclerView2.setVisibility(View.VISIBLE);

        View view7 = fragment.getView();
        LinearLayout completeProfileToGetOffersContainer;


        if (view7 != null) {
         completeProfileToGetOffersContainer = view7.findViewById(R.id.completeProfileToGetOffersContainer);
        } else {
          completeProfileToGetOffersContainer = null;
        }

        if (completeProfileToGetOffersContainer != null) {
          // With offers present, the profile-completion prompt is hidden; with none, it keeps its
          // current visibility.
          completeProfileToGetOffersContainer.setVisibility(View.GONE);
        }
      }
      List<Category> categories;
      if (wrappedHome != null) {
        categories = wrappedHome.getCategories();
      } else {
        categories = null;
      }
      // Categories go to showMenu even when they are null.
      fragment.showMenu(categories);
      List<MerchandiseProduct> merchandiseProducts;
      if (wrappedHome != null) {
        merchandiseProducts = wrappedHome.getMerchandiseProducts();
      } else {
        merchandiseProducts = null;
      }
      // Null or empty merchandise hides the container; otherwise the container is shown and given
      // a new adapter.
      if (merchandiseProducts==null || merchandiseProducts.isEmpty()) {
        View view8 = fragment.getView();
        ViewGroup merchandiseContainer;


        if (view8 != null) {
          merchandiseContainer = view8.findViewById(R.id.merchandiseContainer);
        } else {
          merchandiseContainer = null;
        }

        if (merchandiseContainer != null) {
          merchandiseContainer.setVisibility(View.GONE);
        }
      } else {
        View view8 = fragment.getView();
        ViewGroup merchandiseContainer;

        if (view8 != null) {
         merchandiseContainer = view8.findViewById(R.id.merchandiseContainer);
        } else {
          merchandiseContainer = null;
        }

        if (merchandiseContainer != null) {
          merchandiseContainer.setVisibility(View.VISIBLE);
        }

        View view9 = fragment.getView();
        RecyclerView merchandiseRecyclerView;

        if (view9 != null) {
         merchandiseRecyclerView = view9.findViewById(R.id.merchandiseRecyclerView);
        } else {
          merchandiseRecyclerView = null;
        }


        if(merchandiseRecyclerView!= null){
          // Product taps are routed to a ProductClickHandler for the fragment.
          merchandiseRecyclerView.setAdapter(new MerchandiseProductAdapter(merchandiseProducts, false, new ProductClickHandler(fragment), 2));
        }
        View view10 = fragment.getView();
        if (view10 != null) {
          RecyclerView merchandiseRecyclerView2 = view10.findViewById(R.id.merchandiseRecyclerView);
          if (merchandiseRecyclerView2 != null) {
            RecyclerView.Adapter adapter2 = merchandiseRecyclerView2.getAdapter();
            if (adapter2 != null) {
              adapter2.notifyDataSetChanged();
            }
          }
        }
      }


      // Runs after every section has been filled, on a fresh scope over the IO dispatcher;
      // wrappedHome is passed even when it is null.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> HomeDeliveryCoroutineKt.homeDeliveryCoroutine(fragment, wrappedHome, c));
    }
  }

    public HomeContentObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
