/*
 * Builds one Google Drive client limited to the app-data folder of the last signed-in account, and
 * finds the newest sync_config.json backup there. getInstance creates the client lazily.
 * findLatestSyncFile lists matching files through that client and keeps the one with the latest
 * creation time.
 */
package com.manager.money.backup;

import android.content.Context;

import app.dialog.DateTimeUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.manager.money.App;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Utility class for the Drive API.
 */
public final class DriveService {

	/**
	 * volatile lets the double-checked locking in getInstance publish a fully built client to
	 * other threads.
	 */
	public static volatile DriveService instance;

	public final Drive drive;

	public DriveService() {
		Context context = App.instance;
		// A signed-in Google account must exist before the first getInstance call, since its
		// account is read immediately.
		GoogleSignInAccount gsa = GoogleSignIn.getLastSignedInAccount(context);
		GoogleAccountCredential credential =
				GoogleAccountCredential.usingOAuth2(
						context, Collections.singleton("https://www.googleapis.com/auth/drive.appdata")
				);

		credential.setSelectedAccount(gsa.getAccount());
		// The drive_root_url entry in the settings preferences can replace the API root; without
		// it Drive's default root is used.
		drive = new Drive.Builder(new NetHttpTransport(), new GsonFactory(), credential)
				.setRootUrl(context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("drive_root_url", Drive.DEFAULT_ROOT_URL))
				.setApplicationName(context.getPackageName())
				.build();
	}

	public static DriveService getInstance() {
		if (instance == null) {
			synchronized (DriveService.class) {
				if (instance == null) {
					instance = new DriveService();
				}
			}
		}
		return instance;
	}

	public static File findLatestSyncFile() throws IOException {
		FileList result = getInstance().drive.files().list()
				.setFields("files(id, name, parents, createdTime, modifiedTime)")
				.setSpaces("appDataFolder")
				.setQ("name contains 'sync_config.json'").execute();

		List<File> files = result.getFiles();
		File syncFile = null;
		if (files.size() > 0) {
			// Get Latest Sync File
			Long latestTime = 0L;
			// The first file seeds the result. A later file replaces it only when both created
			// times parse and the later file's time is strictly greater. For created times 10:00,
			// 12:00 and 11:00, the 12:00 file wins. An empty list returns null.
			for (File googleFile : files) {
				if (syncFile == null) {
					latestTime = DateTimeUtils.parseRfc3339(googleFile.getCreatedTime().toStringRfc3339());
					syncFile = googleFile;
					continue;
				}

				googleFile.getName();
				Long time = DateTimeUtils.parseRfc3339(googleFile.getCreatedTime().toStringRfc3339());

				if (time == null || latestTime == null) {
					continue;
				}

				if (time.compareTo(latestTime) > 0) {
					latestTime = time;
					syncFile = googleFile;
				}
			}
		}
		return syncFile;
	}
}
