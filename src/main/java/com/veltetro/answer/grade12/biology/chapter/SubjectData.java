package com.veltetro.answer.grade12.biology.chapter;

/**
 * One answer page: the URL of its image and the name that its saved copy is stored under.
 */
public class SubjectData {
    /**
     * These fields are package-private and read directly, as AppHost.rows reads SubjectName.
     */
    String Image;
    String SubjectName;

    public SubjectData(String image, String subjectName) {
        this.Image = image;
        this.SubjectName = subjectName;
    }
}
