/*
 * Binds a list of chat entries to rows of a RecyclerView. Callers fill the public chats list.
 * getItemCount reports its size, and onBindViewHolder reads the entry at each position and writes
 * into the row's data-binding views: title, last message, a relative time label, unread count,
 * selection highlight and avatar. onCreateViewHolder inflates one row layout for every view type.
 * Each bind attaches fresh click and long-click listeners that carry this adapter, the entry and
 * the holder.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdConfig;
import app.ui.binding.BaseChatItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;

public final class ChatListAdapter extends RecyclerView.Adapter {
    /**
     * Backing list for every row; getItemCount and onBindViewHolder both read it, so a row
     * position is an index into this list.
     */
    public ArrayList<ChatsEntity> chats = new ArrayList<>();

    public final Context context;

    /**
     * Click callbacks typed on the entry and its row binding; nothing in this adapter invokes them
     * directly.
     */
    public Function2<? super ChatsEntity, ? super BaseChatItemBinding, Unit> onItemClick;
    public Function2<? super ChatsEntity, ? super BaseChatItemBinding, Unit> onItemLongClick;

    public ChatListAdapter(Context context2) {
        super();
        this.context = context2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChatViewHolder viewHolder2 = (ChatViewHolder) viewHolder;
        Object obj = this.chats.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "dataList[position]");
        final ChatsEntity entity = (ChatsEntity) obj;
        viewHolder2.binding.userNameText.setText(entity.getTitle());
        int numberOfNotifications = entity.getNumberOfNotifications();
        // Both branches set the badge visibility and the time colour because holders are recycled,
        // so a row bound earlier with unread messages would otherwise keep its badge. INVISIBLE
        // keeps the badge's space, so the time text does not shift.
        if (numberOfNotifications == 0) {
            viewHolder2.binding.unreadCountText.setVisibility(View.INVISIBLE);
            viewHolder2.binding.timeText.setTextColor(ContextCompat.getColor(this.context, R.color.greyColor));
        } else {
            viewHolder2.binding.unreadCountText.setVisibility(View.VISIBLE);
            viewHolder2.binding.timeText.setTextColor(ContextCompat.getColor(this.context, R.color.un_read_chat_color));
        }
        viewHolder2.binding.lastMessageText.setText(entity.getMessage());
        TextView timeView = viewHolder2.binding.timeText;
        long time = entity.getTime();
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
        calendar.setTimeInMillis(time);
        Calendar calendar2 = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar2, "getInstance()");
        // Picks the time label. Same year and same day-of-year uses formatTime(5, time); same year
        // with today's day-of-year exactly one more gives "Yesterday"; anything else uses
        // formatTime(0, time). Example: if today is day 120, a message on day 119 shows
        // "Yesterday" and one on day 100 shows the formatTime(0) text.
        boolean sameYear = calendar2.get(Calendar.YEAR) == calendar.get(Calendar.YEAR);
        timeView.setText(sameYear && calendar2.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) ? AdConfig.formatTime(5, time)
                : sameYear && calendar2.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) == 1 ? "Yesterday" : AdConfig.formatTime(0, time));
        viewHolder2.binding.unreadCountText.setText(String.valueOf(entity.getNumberOfNotifications()));
        viewHolder2.binding.selectedIcon.setVisibility(entity.isSelected() ? View.VISIBLE : View.GONE);
        viewHolder2.binding.backgroundView.setVisibility(entity.isSelected() ? View.VISIBLE : View.GONE);
        View view = viewHolder2.binding.getRoot();
        // Listeners are rebuilt on every bind so a recycled row acts on the entry it now shows,
        // not on the one it held before.
        view.setOnClickListener(new ItemClickListener(this, entity, viewHolder2, 1));
        viewHolder2.binding.getRoot().setOnLongClickListener(new ItemLongClickListener(this, entity, viewHolder2, 1));
        // An entry without an icon path gets a bundled placeholder, loaded through Glide with disk
        // caching and a circle crop. The group placeholder is used when isGroup() is non-zero.
        // Returning here skips the file decode below.
        if (Intrinsics.areEqual(entity.getIconPath(), "")) {
            ImageView imageView = viewHolder2.binding.avatarImage;
            com.bumptech.glide.request.target.ViewTarget<ImageView, android.graphics.drawable.Drawable> target = com.bumptech.glide.Glide.with(this.context)
                    .load(entity.isGroup() == 0 ? R.drawable.ic_chat_dp : R.drawable.ic_chat_dp_group).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .circleCrop().into(imageView);
            // the target's listener is attached only once
            target.clearOnDetach();
            return;
        }
        ImageView imageView2 = viewHolder2.binding.avatarImage;
        // Decodes the file synchronously on the binding thread; setImageBitmap runs only when
        // decoding returns a bitmap.
        Bitmap bitmap = BitmapFactory.decodeFile(entity.getIconPath());
        if (bitmap != null) {
            imageView2.setImageBitmap(bitmap);
        }
        Log.d("TAG", "bindRVData: " + (bitmap == null ? true : false));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        BaseChatItemBinding binding = (BaseChatItemBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.chat_users_item_list, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026rent, false\n            )");
        return new ChatViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        return this.chats.size();
    }

    public final class ChatViewHolder extends RecyclerView.ViewHolder {
        public static final int CLASS_INIT = 0;

        public final BaseChatItemBinding binding;

        public ChatViewHolder(BaseChatItemBinding chatUsersItemListBinding) {
            super(chatUsersItemListBinding.getRoot());
            this.binding = chatUsersItemListBinding;
        }

    }

}
