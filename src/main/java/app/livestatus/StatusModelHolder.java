/*
 * Holds one static, mutable list of status models shared by every caller; it starts empty, and any
 * code can replace or change it.
 */
package app.livestatus;

import java.util.ArrayList;

import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

public final class StatusModelHolder {
    public static ArrayList<WhatsappStatusModel> statusModels = new ArrayList<>();
}
