/*
 * Article model that can travel as an Android Parcel and through Java serialization. It holds the
 * post's metadata, counters kept as strings, flags kept as ints, and an ordered list of Content
 * blocks, each either text or an image. writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order. CREATOR rebuilds an Article through that constructor.
 */
package com.lannenix.lannenix.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class Article implements Parcelable, Serializable {
  public static final int TYPE_EXPERIENCE = 0;
  public static final int TYPE_LIST = 1;

  /**
   * Value names for a status. The ints they would apply to are not tied to them anywhere in this
   * class.
   */
  public static final int STATUS_NORMAL = 0;
  public static final int STATUS_ADMIN = 1;
  public static final int STATUS_REPORT = 2;

  private String id;
  private int type;
  private String image;
  private float ratio;
  private String title;
  private UserInfoEntity user;
  private String create_time;
  private List<Content> contents;
  private String content;
  private int is_top;
  private int is_like;
  private int is_collection;
  private String like_count;
  private String hot_count;
  private String comment_count;
  private int disabled;
  private String share_title;
  private String share_link;
  /**
   * tips_msg holds the instructions and tips_reason holds the reason; both are strings the UI
   * shows.
   */
  private String tips_msg;  // 操作说明
  private String tips_reason;  // 操作原因
  private String deleted_msg;
  private List<String> images;
  private int text_count;
  private String more_image;

  // local use
  private boolean my;
  /**
   * Marked transient, so Java serialization drops it (it comes back as null), yet writeToParcel
   * keeps it. my and uri therefore survive a Parcel but only my survives Serializable.
   */
  private transient Uri uri;

  /**
   * Leaves every field null, 0 or false. id, type, create_time and several others have no setters,
   * so their values must come from the Parcel constructor or from something that writes the fields
   * directly.
   */
  public Article() {
  }

  /**
   * Reads the fields in the same order writeToParcel writes them. Reordering or adding a field on
   * one side alone shifts every later read, so values land in the wrong fields. For example, if
   * the write of hot_count were dropped, comment_count would be read into hot_count.
   */
  public Article(Parcel in) {
    id = in.readString();
    type = in.readInt();
    image = in.readString();
    ratio = in.readFloat();
    title = in.readString();
    // The class loader is needed to rebuild the nested UserInfoEntity, which writeParcelable
    // requires to be Parcelable.
    user = in.readParcelable(UserInfoEntity.class.getClassLoader());
    create_time = in.readString();
    // Pairs with writeTypedList. Each Content is rebuilt through Content.CREATOR, and a list
    // written as null is read back as null.
    contents = in.createTypedArrayList(Content.CREATOR);
    content = in.readString();
    is_top = in.readInt();
    is_like = in.readInt();
    is_collection = in.readInt();
    like_count = in.readString();
    hot_count = in.readString();
    comment_count = in.readString();
    disabled = in.readInt();
    share_title = in.readString();
    share_link = in.readString();
    tips_msg = in.readString();
    tips_reason = in.readString();
    deleted_msg = in.readString();
    uri = in.readParcelable(Uri.class.getClassLoader());
    // my was written as byte 1 or 0, so any nonzero byte means true: true becomes 1, which is read
    // back as true.
    my = in.readByte() != 0;
    // Pairs with writeStringList, which also carries a null list as null.
    images = in.createStringArrayList();
    text_count = in.readInt();
    more_image = in.readString();
  }

  public String getComment_count() {
    return comment_count;
  }

  public String getContent() {
    return content;
  }

  public List<Content> getContents() {
    return contents;
  }

  public String getCreate_time() {
    return create_time;
  }

  public int getDisabled() {
    return disabled;
  }

  public String getHot_count() {
    return hot_count;
  }

  public String getId() {
    return id;
  }

  public String getImage() {
    return image;
  }

  public List<String> getImages() {
    return images;
  }

  public int getIs_collection() {
    return is_collection;
  }

  public int getIs_like() {
    return is_like;
  }

  public int getIs_top() {
    return is_top;
  }

  public String getLike_count() {
    return like_count;
  }

  public String getMore_image() {
    return more_image;
  }

  public float getRatio() {
    return ratio;
  }

  public String getShare_link() {
    return share_link;
  }

  public String getShare_title() {
    return share_title;
  }

  public int getText_count() {
    return text_count;
  }

  public String getTips_msg() {
    return tips_msg;
  }

  public String getTips_reason() {
    return tips_reason;
  }

  public String getDeleted_msg() {
    return deleted_msg;
  }

  public String getTitle() {
    return title;
  }

  public int getType() {
    return type;
  }

  public Uri getUri() {
    return uri;
  }

  public UserInfoEntity getUser() {
    return user;
  }

  public boolean isMy() {
    return my;
  }

  public void setComment_count(String comment_count) {
    this.comment_count = comment_count;
  }

  public void setContents(List<Content> contents) {
    this.contents = contents;
  }

  public void setDisabled(int disabled) {
    this.disabled = disabled;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setIs_collection(int is_collection) {
    this.is_collection = is_collection;
  }

  public void setIs_like(int is_like) {
    this.is_like = is_like;
  }

  public void setLike_count(String like_count) {
    this.like_count = like_count;
  }

  public void setMy(boolean my) {
    this.my = my;
  }

  public void setRatio(float ratio) {
    this.ratio = ratio;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUri(Uri uri) {
    this.uri = uri;
  }

  public void setUser(UserInfoEntity user) {
    this.user = user;
  }

  /**
   * 0 means no special objects, such as file descriptors, are written.
   */
  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeInt(type);
    dest.writeString(image);
    dest.writeFloat(ratio);
    dest.writeString(title);
    dest.writeParcelable(user, flags);
    dest.writeString(create_time);
    dest.writeTypedList(contents);
    dest.writeString(content);
    dest.writeInt(is_top);
    dest.writeInt(is_like);
    dest.writeInt(is_collection);
    dest.writeString(like_count);
    dest.writeString(hot_count);
    dest.writeString(comment_count);
    dest.writeInt(disabled);
    dest.writeString(share_title);
    dest.writeString(share_link);
    dest.writeString(tips_msg);
    dest.writeString(tips_reason);
    dest.writeString(deleted_msg);
    // A null uri is written as null and is read back as null.
    dest.writeParcelable(uri, flags);
    dest.writeByte((byte) (my ? 1 : 0));
    dest.writeStringList(images);
    dest.writeInt(text_count);
    dest.writeString(more_image);
  }

  /**
   * Android uses this to rebuild Articles, and arrays of them, from a Parcel.
   */
  public static final Creator<Article> CREATOR = new Creator<Article>() {
    @Override public Article createFromParcel(Parcel in) {
      return new Article(in);
    }

    @Override public Article[] newArray(int size) {
      return new Article[size];
    }
  };

  /**
   * One block of an article's body. type is TYPE_TEXT, where content holds the text, or
   * TYPE_IMAGE, where content holds the image url and ratio holds the image's proportions.
   */
  public static class Content implements Parcelable, Serializable {
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_IMAGE = "img";

    private String type;
    private String content;
    private float ratio;

    // local use
    private transient Uri uri;

    /**
     * Text block, so ratio stays 0 and uri stays null.
     */
    public Content(String text) {
      type = TYPE_TEXT;
      this.content = text;
    }

    /**
     * Image block. url goes into content, and uri is kept as a local reference next to it.
     */
    public Content(String url, float ratio, Uri uri) {
      type = TYPE_IMAGE;
      this.content = url;
      this.ratio = ratio;
      this.uri = uri;
    }

    /**
     * Reads in the order writeToParcel writes: type, content, ratio, uri.
     */
    public Content(Parcel in) {
      type = in.readString();
      content = in.readString();
      ratio = in.readFloat();
      uri = in.readParcelable(Uri.class.getClassLoader());
    }

    public String getContent() {
      return content;
    }

    public float getRatio() {
      return ratio;
    }

    public String getType() {
      return type;
    }

    public Uri getUri() {
      return uri;
    }

    public void setContent(String content) {
      this.content = content;
    }

    public void setRatio(float ratio) {
      this.ratio = ratio;
    }

    public void setType(String type) {
      this.type = type;
    }

    public void setUri(Uri uri) {
      this.uri = uri;
    }

    @Override public int describeContents() {
      return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(type);
      dest.writeString(content);
      dest.writeFloat(ratio);
      dest.writeParcelable(uri, flags);
    }

    public static final Creator<Content> CREATOR = new Creator<Content>() {
      @Override public Content createFromParcel(Parcel in) {
        return new Content(in);
      }

      @Override public Content[] newArray(int size) {
        return new Content[size];
      }
    };
  }
}
