/*
 * Plain holder for a chat card. It carries an id and either goods or event details, each with a
 * send flag. Everything is fixed at construction except the two send flags, which can be changed
 * afterwards to mark a card to be sent or not.
 */
package com.evratix.baseproject.em.bean;

/**
 * A card sent in a chat message, as the JSON of its "ts_features" attribute: the id of the goods or
 * the event it shows, and the goods' ({@code data}) or the event's ({@code activity}) details. A card
 * whose send flag is set is offered to be sent; the copy sent has none.
 */
public class TSEMFeatures {
    /**
     * Primitive, so it reads 0 when never set and is never null.
     */
    private long id;
    /**
     * Details for a goods card; nothing here stops it and activity from both being set, or both
     * being null.
     */
    private GoodsCard data;
    private ActivityCard activity;

    public TSEMFeatures(long id, GoodsCard data, ActivityCard activity) {
        this.id = id;
        this.data = data;
        this.activity = activity;
    }

    public long getId() {
        return id;
    }

    public GoodsCard getData() {
        return data;
    }

    public ActivityCard getActivity() {
        return activity;
    }

    public static class GoodsCard {
        private String title;
        /**
         * Boxed, so price and points can be null when a card has none, unlike the event's expense.
         */
        private Long price;
        private Long points;
        private String image;
        private Boolean video;
        /**
         * Three states: null, false or true; only true marks the card as offered to be sent.
         */
        private Boolean send;

        public GoodsCard(String title, Long price, Long points, String image, Boolean video, Boolean send) {
            this.title = title;
            this.price = price;
            this.points = points;
            this.image = image;
            this.video = video;
            this.send = send;
        }

        public String getTitle() {
            return title;
        }

        public Long getPrice() {
            return price;
        }

        public Long getPoints() {
            return points;
        }

        public String getImage() {
            return image;
        }

        public Boolean getVideo() {
            return video;
        }

        public Boolean getSend() {
            return send;
        }

        /**
         * The only setter in GoodsCard, so the flag can be cleared on the copy that is sent.
         */
        public void setSend(Boolean send) {
            this.send = send;
        }
    }

    public static class ActivityCard {
        private String title;
        private String date;
        private String area;
        private String address;
        /**
         * Primitive: an event without an expense reads 0.
         */
        private long expense;
        private String image;
        /**
         * Field and getter names keep the snake case of their keys.
         */
        private int interesteds_count;
        private int want_joins_count;
        private Boolean send;

        public ActivityCard(String title, String date, String area, String address, long expense, String image,
                            int interesteds_count, int want_joins_count, Boolean send) {
            this.title = title;
            this.date = date;
            this.area = area;
            this.address = address;
            this.expense = expense;
            this.image = image;
            this.interesteds_count = interesteds_count;
            this.want_joins_count = want_joins_count;
            this.send = send;
        }

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public long getExpense() {
            return expense;
        }

        public String getImage() {
            return image;
        }

        public int getInteresteds_count() {
            return interesteds_count;
        }

        public int getWant_joins_count() {
            return want_joins_count;
        }

        public Boolean getSend() {
            return send;
        }

        /**
         * The only setter in ActivityCard, the counterpart of GoodsCard's setSend.
         */
        public void setSend(Boolean send) {
            this.send = send;
        }
    }
}
