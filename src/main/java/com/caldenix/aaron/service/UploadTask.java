/*
 * Reads the per-course view counts up to a timestamp and posts them as URL-encoded JSON to the
 * address built from its command. The counted rows are cleared only after a reply with status 1.
 * The task touches the service only through its count database helper and its handler. It always
 * reports back to that handler in finally, whether the upload was skipped, succeeded or failed.
 */
package com.caldenix.aaron.service;

import com.google.gson.Gson;
import com.caldenix.aaron.db.TiaoBaCountDbHelper;
import com.caldenix.aaron.model.network.GenericNetworkResult;
import com.caldenix.aaron.network.URLConnectionNetworkHandler;
import com.caldenix.aaron.utils.DateUtils;
import com.caldenix.aaron.utils.LogUtils;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.Map;

/**
 * One upload of TiaoBaUploadService (command 127, CMD_UPLOAD_COURSE_COUNT): the course views
 * counted on this device (TiaoBaCountDbHelper, one row per view) up to now are posted to the
 * command's address as "data" = {courseId: views}; once the server takes them (status 1) those
 * rows are cleared, otherwise they stay for the next upload. The service hears that the task is
 * done (message 128 with the command).
 */
public class UploadTask implements Runnable {

    private final TiaoBaUploadService service;
    private final ServiceCommand command;

    public UploadTask(TiaoBaUploadService service, ServiceCommand command) {
        this.service = service;
        this.command = command;
    }

    @Override
    public void run() {
        try {
            TiaoBaCountDbHelper counter = new TiaoBaCountDbHelper(service);
            // Taken once and passed to both the read and cleanHistoryCount, so both use the same
            // cut-off.
            String until = DateUtils.getMachineFormatTime();
            Map<String, Integer> counts = counter.getCourseidCountMap(until);
            // With nothing counted no request is sent, but the service is still told the task is
            // done.
            if (!counts.isEmpty()) {
                URLConnectionNetworkHandler handler = new URLConnectionNetworkHandler();
                handler.setUrl(TiaoBaService.buildUrlFromServiceCommand(command));
                // Example: counts {"12": 3} become data=%7B%2212%22%3A3%7D in the request body.
                String reply = handler.sendPostRequest("data=" + URLEncoder.encode(new JSONObject(counts).toString(), "UTF-8"));
                GenericNetworkResult<?> result = new Gson().fromJson(reply, GenericNetworkResult.class);
                // A null result or any other status keeps the rows for the next run.
                if (result != null && result.getStatus() == 1) {
                    counter.cleanHistoryCount(until);
                }
            }
        } catch (Exception e) {
            // Network, encoding and parse errors all end here and leave the rows in place.
            LogUtils.logErr("course count upload: " + e);
        } finally {
            // In finally, so the service hears that this command finished on every path.
            service.handler.obtainMessage(128, command).sendToTarget();
        }
    }
}
