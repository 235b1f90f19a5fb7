/*
 * Feeds a RecyclerView with one slot per FeedbackImage in a caller-owned list, where an entry with
 * a null uri is an empty slot. onCreateViewHolder inflates one layout and builds its binding by
 * hand, rejecting a layout that lacks any of its three required child views. Each bind sets the
 * camera and cancel buttons' visibility from the slot and the list size, attaches their click
 * handlers with this adapter, and loads the uri with Glide. The list is held by reference, so
 * changes to it appear only once the adapter is notified, for example through refresh.
 */
package app.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

import app.models.FeedbackImage;
import app.ui.binding.FeedbackItemListBinding;
import app.utils.CoroutineUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class FeedbackImageAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both callbacks start as null until a caller assigns them; this class itself only stores
     * them.
     */
    public Function1<? super FeedbackImage, Unit> onCancelImage;
    public Function0<Unit> onCameraClick;
    public Context mContext;
    /**
     * Shared with the caller rather than copied; getItemCount and onBindViewHolder read it
     * directly, so a null list makes both throw.
     */
    public ArrayList<FeedbackImage> imagesList;

    public FeedbackImageAdapter(
            Context context,
            ArrayList<FeedbackImage> arrayList
    ) {
        super();
        // Only the context is null-checked; a null list is accepted here and fails later on first
        // use.
        Intrinsics.checkNotNullParameter(context, "mContext");
        mContext = context;
        imagesList = arrayList;
    }

    @Override
    public final int getItemCount() {
        return imagesList.size();
    }

    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder viewHolder,
            int n
    ) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        Object object = imagesList.get(n);
        // Throws if the list holds null at this position, so every slot, even an empty one, needs
        // a FeedbackImage object.
        Intrinsics.checkNotNullExpressionValue(object, "imagesList[position]");
        FeedbackImage feedbackImage = (FeedbackImage) object;
        // Visibility values below are Android's VISIBLE (0) and GONE (8); each bind sets both
        // buttons and both click listeners afresh, since a recycled holder keeps the state of its
        // previous item.
        FeedbackItemListBinding feedbackItemListBinding = imageViewHolder.binding;
        // The cancel button is shown only on filled slots.
        // For example, with 5 entries an empty slot shows neither button.
        FeedbackImageAdapter feedbackImageAdapter = FeedbackImageAdapter.this;
        // The camera button is shown only on the empty slot while fewer than 5 images exist
        (
                (ImageView) feedbackItemListBinding.ivCameraBtn
        ).setVisibility(
                (
                        feedbackImageAdapter.imagesList.size() < 5
                                && feedbackImage.uri == null
                )
                        ? 0
                        : 8
        );
        (
                (ImageView) feedbackItemListBinding.ivCancelImage
        ).setOnClickListener(
                new MultiClickListener(
                        feedbackImageAdapter,
                        imageViewHolder,
                        feedbackImage,
                        0
                )
        );
        (
                (ImageView) feedbackItemListBinding.ivCancelImage
        ).setVisibility(
                (
                        feedbackImage.uri == null
                                ? 8
                                : 0
                )
        );
        (
                (ImageView) feedbackItemListBinding.ivCameraBtn
        ).setOnClickListener(
                new ClickHandler2(
                        0,
                        feedbackImageAdapter
                )
        );
        RequestManager requestManager = Glide.with(feedbackImageAdapter.mContext);
        Uri uri = feedbackImage.uri;
        // Loading into the image view on every bind replaces whatever a recycled holder showed
        // before.
        requestManager.asDrawable().load(uri).into((ShapeableImageView) imageViewHolder.binding.ivFeedbackImage);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup,
            int n
    ) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view type n is ignored, so every slot uses the same layout.
        int n2 = R.layout.feedback_item_list;
        View view = LayoutInflater.from(mContext)
                .inflate(n2, viewGroup, false);
        // n3 always holds the id being looked up, so on failure the message names the first
        // missing child view.
        int n3 = R.id.ivCameraBtn;
        ImageView imageView = (ImageView) CoroutineUtils.findChildViewById(view, n3);
        if (imageView != null) {
            n3 = R.id.ivCancelImage;
            ImageView imageView2 = (ImageView) CoroutineUtils.findChildViewById(view, n3);
            if (imageView2 != null) {
                n3 = R.id.ivFeedbackImage;
                ShapeableImageView shapeableImageView = (ShapeableImageView) CoroutineUtils.findChildViewById(view, n3);
                if (shapeableImageView != null) {
                    // The inflated root is cast to ConstraintLayout and becomes the holder's
                    // itemView.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    return new ImageViewHolder(
                            new FeedbackItemListBinding(
                                    constraintLayout,
                                    imageView,
                                    imageView2,
                                    shapeableImageView
                            )
                    );
                }
            }
        }
        // Reached only when a child lookup returned null; for example, a layout without
        // ivCancelImage ends here with n3 set to that id.
        throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(n3)
                )
        );
    }

    public final class ImageViewHolder
            extends RecyclerView.ViewHolder {
        /**
         * Typed access to the slot's camera button, cancel button and image view.
         */
        public final FeedbackItemListBinding binding;

        public ImageViewHolder(
                FeedbackItemListBinding feedbackItemListBinding
        ) {
            super((ConstraintLayout) feedbackItemListBinding.rootView);
            binding = feedbackItemListBinding;
        }
    }

    /** Redraws every slot after the image list was replaced or changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
