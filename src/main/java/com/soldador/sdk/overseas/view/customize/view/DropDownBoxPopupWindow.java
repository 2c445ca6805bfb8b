/*
 * Shows a dropdown list of saved account names under an anchor view and lets the user delete
 * entries. The constructor clears the shared static name list and builds a ListView with an
 * adapter over that list. It then loads users newest-login first on an IO thread and fills the
 * list on the main thread before refreshing the adapter. Each row's delete icon reports the tapped
 * name to the DeleteListener, then looks the user up, deletes it from storage and drops the name
 * from the list. Item clicks go straight to the listener passed in.
 */
package com.soldador.sdk.overseas.view.customize.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soldador.sdk.overseas.R;
import com.soldador.sdk.overseas.db.User;
import com.soldador.sdk.overseas.db.opt.Injection;
import com.soldador.sdk.overseas.utils.AccessTokenAnalysis;
import com.soldador.sdk.supper.client.Plugins;
import com.soldador.sdk.utils.ExceptionUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义下提框弹窗
 */
public class DropDownBoxPopupWindow extends PopupWindow {
    private static final String TAG = DropDownBoxPopupWindow.class.getSimpleName();
    private Context mContext;
    private int itemWidth;
    private int itemHeight;
    /**
     * Static, so every popup instance reads and writes one list; each constructor clears it before
     * its own load refills it.
     */
    public static List<String> users = new ArrayList<>();
    private DeleteListener deleteListener;

    /**
     * itemWidth sets both the popup width and each row's width; itemHeight sets each row's height.
     */
    public DropDownBoxPopupWindow(Context context, int itemWidth, int itemHeight, AdapterView.OnItemClickListener itemClickListener, DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
        this.mContext = context;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.users.clear();

        ListView listView = new ListView(context);
        listView.setDividerHeight(1);
        listView.setDivider(mContext.getResources().getDrawable(R.drawable.soldador_sdk_shape_fragment_main_drop_down_dividingline));

        // The adapter is attached while the list is still empty; rows appear only when onSuccess
        // calls notifyDataSetChanged.
        Adapter adapter = new Adapter();
        listView.setAdapter(adapter);

        Injection.
            provideUserDataSource().
            getUsersByLoginTimeDESC().
            subscribeOn(Schedulers.io()).
            observeOn(AndroidSchedulers.mainThread()).
            subscribe(new SingleObserver<List<User>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(List<User> value) {
                    // At most five names are added. Example: seven users where the first two are
                    // facebook accounts without an upgrade password: i=0 and i=1 skip and push max
                    // to 7, then i=2 to 6 add five names.
                    int max = 5;
                    // skipped accounts raise the limit, so the bound is re-evaluated each pass
                    for (int i = 0; i < (value.size() > max ? max : value.size()); i++) {
                        String analysisToken = AccessTokenAnalysis.analysisToken(value.get(i).getAccess_token());
                        // If the token payload can't be parsed as JSON or has no usrc key, usrc
                        // stays empty and the account falls to the else branch, so it is listed.
                        String usrc = "";
                        try {
                            usrc = new JSONObject(analysisToken).getString("usrc");
                        } catch (JSONException e) {
                            Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                        }
                        // Accounts from these two sources are listed only when flagged for upgrade
                        // and holding a non-empty password; otherwise they don't count toward the
                        // five.
                        if ("facebook".equals(usrc) || "huaweioversea".equals(usrc)) {
                            if(value.get(i).isNeed_upgrade() && !TextUtils.isEmpty(value.get(i).getPassword())) {
                                users.add(value.get(i).getUsername());
                            } else {
                                max++;
                            }
                        } else {
                            users.add(value.get(i).getUsername());
                        }
                    }

                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Throwable e) {
                    Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                }
            });

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(listView);
        fullScreenImmersive(getContentView());
        listView.setOnItemClickListener(itemClickListener);
        // A background drawable is set so that the outside-touch setting on the next line can
        // dismiss the popup on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setWidth(itemWidth);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the window below keeps input focus while the list is open.
        setFocusable(false);
    }

    /**
     * Hides the status and navigation bars with sticky immersive flags; before KitKat it does
     * nothing, as IMMERSIVE_STICKY first appears there.
     */
    private void fullScreenImmersive(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            view.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The flags and soft input mode are set again after showing, on the window the popup has
        // just created.
        super.showAsDropDown(anchor);
        fullScreenImmersive(getContentView());
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    static class ViewHolder {
        TextView soldadorTextViewUsername;
        ImageView soldadorImageViewDelete;
    }

    class Adapter extends BaseAdapter {
        LayoutInflater inflater;

        public Adapter() {
            inflater = LayoutInflater.from(mContext);
            // Logged right after the constructor's clear, before the asynchronous load adds any
            // names.
            Plugins.getLog().d(TAG, "users size " + users.size());
        }

        @Override
        public int getCount() {
            return users.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View itemView = null;
            ViewHolder holder = null;
            // Rows are recycled through the ViewHolder stored as the tag, so findViewById runs
            // only when a row is first inflated.
            if(convertView == null) {
                holder = new DropDownBoxPopupWindow.ViewHolder();
                itemView = inflater.inflate(R.layout.soldador_sdk_dropdownbox_popupwindow, null);
                holder.soldadorTextViewUsername = (TextView) itemView.findViewById(R.id.soldadorTextViewUsername);
                holder.soldadorImageViewDelete = (ImageView) itemView.findViewById(R.id.soldadorImageViewDelete);
                // Inflated without a parent, which drops the layout's root params, so AbsListView
                // params are set here from itemWidth and itemHeight.
                itemView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
                itemView.setTag(holder);
            } else {
                itemView = convertView;
                holder = (DropDownBoxPopupWindow.ViewHolder) itemView.getTag();
            }

            holder.soldadorTextViewUsername.setText(users.get(position));
            // A new click listener is bound on every getView call, so a recycled row deletes the
            // position it currently shows.
            holder.soldadorImageViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String username = users.get(position);
                    // The listener hears about the deletion before storage is touched, and size is
                    // the count before removal; with three names it receives 3.
                    deleteListener.delete(users.get(position), users.size());
                    Injection.
                        provideUserDataSource().
                        queryUsername2User(users.get(position)).
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new SingleObserver<User>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(User value) {
                                // If no stored user matches the name, nothing is deleted and the
                                // list is left as is.
                                if(value != null) {
                                    Injection.provideUserDataSource().deleteUser(value);
                                    // Removes the name read when the delete was tapped.
                                    // notifyDataSetChanged then rebinds every row with fresh
                                    // positions.
                                    users.remove(username);
                                    notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Plugins.getLog().e(ExceptionUtils.printStackTrace(e));
                            }
                        });
                }
            });

            return itemView;
        }
    }

    /**
     * Implemented by the host to react when a row's delete icon is tapped.
     */
    public interface DeleteListener {
        void delete(String username, int size);
    }
}
