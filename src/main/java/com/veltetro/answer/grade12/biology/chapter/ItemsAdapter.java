package com.veltetro.answer.grade12.biology.chapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltetro.answer.grade12.biology.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Shows each SubjectData as one image. It first shows a saved copy from private storage if there
 * is one, then loads the URL and overwrites that copy.
 */
public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.CardViewHolder> {
    private Context mContext;
    List<SubjectData> arrayList;

    public ItemsAdapter(Context context, List<SubjectData> arrayList) {
        this.arrayList = arrayList;
        this.mContext = context;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_single_item, parent,false));
    }

    @Override
    public void onBindViewHolder(final CardViewHolder holder, final int position) {
        SubjectData cardItem = arrayList.get(position);
        ImageView imageView = holder.imageIV.findViewById(R.id.imageIV);

        // Picasso holds a Target only weakly, so it can be garbage-collected before the load
        // finishes. Setting it as the view's tag below keeps it reachable.
        final Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                imageView.setImageBitmap(bitmap);

                //(2) save file in the app's private data dir
                ContextWrapper cw = new ContextWrapper(mContext.getApplicationContext());
                File directory = cw.getDir("data", Context.MODE_PRIVATE);
                // The file name comes from SubjectName, so rows with the same name, such as
                // "blank", write to and read from the same file.
                File mypath = new File(directory, cardItem.SubjectName + ".jpg");

                System.out.println("mypath = " + mypath);
                // Writes at JPEG quality 100 on every successful load, replacing any earlier copy.
                // Errors are only printed.
                try (FileOutputStream fos = new FileOutputStream(mypath)) {
                    // Use the compress method on the BitMap object to write image to the OutputStream
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };

        // A recycled view's tag still holds the old row's target: its load is cancelled, so that it
        // can't show the old page here, and the new row's target takes its place.
        if (imageView.getTag() instanceof Target) {
            Picasso.get().cancelRequest((Target) imageView.getTag());
        }
        imageView.setTag(target);

        //(1) load the saved copy if there is one
        ContextWrapper cw = new ContextWrapper(mContext.getApplicationContext());
        File directory = cw.getDir("data", Context.MODE_PRIVATE);
        File mypath = new File(directory, cardItem.SubjectName + ".jpg");
        // If no file has been saved yet, this load fails and the view stays empty until the
        // network load below succeeds.
        Picasso.get().load(mypath).into(imageView);

        //(3) load from internet and save the result
        Picasso.get().load(cardItem.Image).into(target);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        protected ImageView imageIV;

        public CardViewHolder(View itemView) {
            super(itemView);
            imageIV = itemView.findViewById(R.id.imageIV);
        }
    }

}
