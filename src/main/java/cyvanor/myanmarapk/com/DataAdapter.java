/*
 * Plain holder of eight strings for one list entry, set and read through get/set pairs with no
 * checks, copying or defaults, so each field stays null until its setter runs.
 */
package cyvanor.myanmarapk.com;

public class DataAdapter {

    /**
     * ImageURL and ImageTitle are public, so callers may also write them directly; getImageUrl and
     * setImageUrl touch the same field as direct access to ImageURL.
     */
    public String ImageURL;
    public String ImageTitle;
    private String Itemnum;
    private String Price;
    private String Description;
    private String Msg;
    private String Phone;
    private String Crd;

    public String getImageUrl() {
        return ImageURL;
    }
    public void setImageUrl(String imageUrl) {
        this.ImageURL=imageUrl;
    }
    public String getImageTitle() {
        return ImageTitle;
    }
    public void setImageTitle(String imageTitle) {
        this.ImageTitle=imageTitle;
    }
    public String getitemnum() {
        return Itemnum;
    }
    public void setitemnum(String itemnum) {
        this.Itemnum=itemnum;
    }
    public String getprice() {
        return Price;
    }
    public void setprice(String price) {
        this.Price=price;
    }
    public String getdescription() {
        return Description;
    }
    public void setdescription(String description) {
        this.Description=description;
    }

    public String getmsg() {
        return Msg;
    }
    public void setmsg(String msg) {
        this.Msg=msg;
    }
    public String getphone() {
        return Phone;
    }
    public void setphone(String phone) {
        this.Phone=phone;
    }
    public String getcrd() {
        return Crd;
    }
    public void setcrd(String crd) {
        this.Crd=crd;
    }

}
