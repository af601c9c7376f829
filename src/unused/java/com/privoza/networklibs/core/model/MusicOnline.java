/*
 * Holds one audio track record that Gson can fill from JSON keys audio_name, key_id, audio_url and
 * duration. It also keeps playback, selection, download and trim state that callers set through
 * plain setters. The two getDurationText methods turn the total, start or end value into an mm:ss
 * string. getAudioFileName chooses between name and keyId depending on the asset flag.
 */
package com.privoza.networklibs.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MusicOnline implements Serializable {

    @SerializedName("audio_name")
    private String name;
    @SerializedName("key_id")
    private String keyId;

    @SerializedName("audio_url")
    private String url;
    @SerializedName("duration")
    private int duration;
    private int durationStart, durationEnd;
    private boolean isSelected;
    private boolean isAssetAudioFile;
    private boolean isDownload;
    private boolean isLoading;
    private boolean isPlayer;

    public String getAudioFileName() {
        // Asset tracks are identified by name, others by keyId. With the flag false this returns
        // keyId even when keyId is null.
        return isAssetAudioFile ? name : keyId;
    }

    public int getDuration() {
        return duration;
    }

    public int getDurationEnd() {
        return durationEnd;
    }

    public int getDurationStart() {
        return durationStart;
    }

    public String getDurationText() {
        int durationS = 0;
        int durationSecond = 0;

        // Splits duration into whole minutes and leftover seconds, padding each value below 10
        // with a leading 0: 125 gives 2 and 5, so 02:05. A zero or negative duration gives 00:00,
        // and 6000 or more prints three minute digits, as in 100:00.
        if (duration > 0) {
            durationS = duration / 60;
            durationSecond = duration % 60;
            return (durationS >= 10 ? durationS : "0" + durationS) + ":" + (durationSecond >= 10 ? durationSecond : "0" + durationSecond);
        }
        return "00:00";
    }
    public String getDurationText(DOT dot) {
        int durationS = 0;
        int durationSecond = 0;
        int durationStartNE = 0;
        // START reads durationStart, while END and also a null dot read durationEnd, because only
        // equality with START is tested.
        durationStartNE = (dot == DOT.START) ? durationStart : durationEnd;

        // Same formatting as the no-argument getDurationText: a durationEnd of 75 gives 01:15, and
        // 0 or less gives 00:00.
        if (durationStartNE > 0) {
            durationS = durationStartNE / 60;
            durationSecond = durationStartNE % 60;
            return (durationS >= 10 ? durationS : "0" + durationS) + ":" + (durationSecond >= 10 ? durationSecond : "0" + durationSecond);
        }
        return "00:00";
    }

    public String getKeyId() {
        return keyId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAssetAudioFile() {
        return isAssetAudioFile;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isPlayer() {
        return isPlayer;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAssetAudioFile(boolean assetAudioFile) {
        isAssetAudioFile = assetAudioFile;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDurationEnd(int durationEnd) {
        this.durationEnd = durationEnd;
    }

    public void setDurationStart(int durationStart) {
        this.durationStart = durationStart;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayer(boolean player) {
        isPlayer = player;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Prints only the three duration values and leaves out the name, key, url and flags.
        return "MusicOnline{" +
                "duration=" + duration +
                ", durationStart=" + durationStart +
                ", durationEnd=" + durationEnd +
                '}';
    }

    /**
     * Selects which trim bound getDurationText(DOT) formats.
     */
    public enum DOT {
        START,
        END
    }

}
