package app.model.recognition;

import java.io.Serializable;

/**
 * One candidate of an image recognition answer (plant, animal, ingredient, car): its name, score,
 * year (cars) and encyclopedia entry. The field names follow the answer's keys.
 */
public class ResultItem implements Serializable {

    private String name;
    /**
     * A double, as the answer sends it.
     */
    private double score;
    private String year;
    /**
     * The field names keep the answer's keys, underscores included, and the getters and setters
     * follow them.
     */
    private BaikeInfoBean baike_info;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public BaikeInfoBean getBaike_info() {
        return baike_info;
    }

    public void setBaike_info(BaikeInfoBean baike_info) {
        this.baike_info = baike_info;
    }

    @Override
    public String toString() {
        // Prints every field, including the nested entry through its own toString.
        return "ResultItem{name='" + name + "', score=" + score + ", year='" + year + "', baike_info="
                + baike_info + '}';
    }

    /** The encyclopedia entry of a candidate: page link, picture and description. */
    public static class BaikeInfoBean implements Serializable {
        /**
         * Any of these may be null when the answer has no encyclopedia entry.
         */
        private String baike_url;
        private String image_url;
        private String description;

        public String getBaike_url() {
            return baike_url;
        }

        public void setBaike_url(String baike_url) {
            this.baike_url = baike_url;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        @Override
        public String toString() {
            return "BaikeInfoBean{baike_url='" + baike_url + "', image_url='" + image_url
                    + "', description='" + description + "'}";
        }
    }
}
