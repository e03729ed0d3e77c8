/*
 * Turns an HttpResponse into a typed result and hands it to callbacks on the main thread. Each
 * nested subclass supplies doLoad: Source passes the response through, DownloadTask saves the body
 * to storage and returns where it went, BitmapTask decodes an image (optionally downsampled to a
 * target size), and StringTask reads the body as UTF-8 text. execute runs doLoad on the calling
 * thread and posts onSuccess through the shared main-thread Handler. deliverResult instead reads
 * the body or error text and posts onResult with the status code. DownloadTask posts onProgress
 * the same way while it copies.
 */
package app.imageload;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public abstract class LoadTask<T> {

	/**
	 * Bound to the main Looper and shared by every task, so onSuccess, onResult and onProgress
	 * always run on the UI thread whichever thread called execute or deliverResult.
	 */
	public static Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * The result is the response itself with its stream still unread, for onSuccess to consume.
	 */
	public abstract static class Source extends LoadTask<HttpResponse> {

		@Override
		public HttpResponse doLoad(HttpResponse response) {
			return response;
		}
	}

	public abstract static class DownloadTask extends LoadTask<String> {
		private String directory;
		private String fileName;
		/**
		 * Held weakly; saveToDownloads does nothing and returns null once the Context has been
		 * collected.
		 */
		private WeakReference<Context> contextRef;

		public DownloadTask(Context context, String directory, String fileName) {
			contextRef = new WeakReference<>(context);
			this.directory = directory;
			this.fileName = fileName;
		}

		@Override
		public String doLoad(HttpResponse response) {
			String downloadFile = "";
			// From Android Q the file goes through MediaStore under Downloads/<package>/ and
			// directory is ignored; earlier versions write directory/fileName directly. Both
			// branches return null on failure.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				downloadFile = saveToDownloads(response);
			} else {
				downloadFile = saveToFile(response);
			}
			return downloadFile;
		}

		@RequiresApi(api = Build.VERSION_CODES.Q)
		private String saveToDownloads(HttpResponse response) {
			String corpus = null;
			long lastLength;
			if (response != null && response.inputStream != null && contextRef.get() != null) {
				final long length = response.contentLength;
				Context context = contextRef.get();
				Uri contentUri = null;
				OutputStream outputStream = null;
				InputStream inputStream = null;
				BufferedOutputStream bos = null;
				lastLength = 0;

				int len;
				byte[] data = new byte[1024];
				// Overwrites fileName with a free name, so the inserted row and the returned path
				// agree; for example report.pdf becomes report(1).pdf if report.pdf already exists
				// there.
				fileName = uniqueFileName(Environment.DIRECTORY_DOWNLOADS + "/" + context.getPackageName() + "/", fileName, 0);
				ContentResolver resolver = context.getContentResolver();
				ContentValues values = new ContentValues();
				values.put(MediaStore.DownloadColumns.DISPLAY_NAME, fileName);
				values.put(MediaStore.DownloadColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/" + context.getPackageName() + "/");
				values.put(MediaStore.DownloadColumns.MIME_TYPE, "file/*");
				// The entry stays pending while bytes are written; it is set back to 0 only after
				// the whole stream has been copied.
				values.put(MediaStore.DownloadColumns.IS_PENDING, 1);
				contentUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
				inputStream = response.inputStream;
				try {
					outputStream = resolver.openOutputStream(contentUri);
					if (outputStream != null) {
						bos = new BufferedOutputStream(outputStream);

						// Each chunk of up to 1024 bytes is flushed and posts a progress update.
						// lastLength is copied to a final local because the Runnable runs later;
						// 512 of 2048 bytes reports 25.0.
						while ((len = inputStream.read(data)) != -1) {
							bos.write(data, 0, len);
							bos.flush();
							lastLength += len;
							final long fLastLength = lastLength;
							mainHandler.post(new Runnable() {
								@Override
								public void run() {
									onProgress(fLastLength * 100.0f / length, length);
								}
							});
						}
						values.clear();
						values.put(MediaStore.DownloadColumns.IS_PENDING, 0);
						resolver.update(contentUri, values, null, null);
						// This is a path relative to shared storage, not the absolute path that
						// saveToFile returns.
						corpus = Environment.DIRECTORY_DOWNLOADS + "/" + context.getPackageName() + "/" + fileName;
					}
				} catch (Exception e) {
					// Any failure removes the pending row so no half-written download remains, and
					// corpus stays null.
					resolver.delete(contentUri, null, null);
					e.printStackTrace();
				} finally {
					if (inputStream != null) {
						try {
							inputStream.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					if (bos != null) {
						try {
							bos.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					if (outputStream != null) {
						try {
							outputStream.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}

			return corpus;
		}

		private String saveToFile(HttpResponse response) {
			byte[] buf = new byte[8 * 1024];
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				is = response.inputStream;
				long total = response.contentLength;
				long sum = 0;
				// Missing parent folders are created; an existing file with the same name is
				// overwritten.
				File dir = new File(directory);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				File file = new File(dir, fileName);
				fos = new FileOutputStream(file);
				int len = 0;
				while ((len = is.read(buf)) != -1) {
					sum += len;
					fos.write(buf, 0, len);
					final long finalSum = sum;
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							onProgress(finalSum * 100.0f / total, total);
						}
					});
				}
				fos.flush();
				// On any exception control falls through to return null after finally has closed
				// both streams.
				return file.getAbsolutePath();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (is != null) is.close();
				} catch (IOException e) {
				}
				try {
					if (fos != null) fos.close();
				} catch (IOException e) {
				}
			}
			return null;
		}

		// Inserts "(id)" before the extension until no download with that name exists in the folder
		public String uniqueFileName(String folder, String displayName, int id) {
			// id 0 checks the name as given. Only the last dot splits off the extension, so id 1
			// turns a.tar.gz into a.tar(1).gz and readme into readme(1).
			String suffix = displayName;
			if (id > 0) {
				int dot = displayName.lastIndexOf(".");
				if (dot != -1) {
					suffix = displayName.substring(0, dot) + "(" + id + ")" + displayName.substring(dot);
				} else {
					suffix = displayName + "(" + id + ")";
				}
			}

			boolean isExist = false;
			// Matches RELATIVE_PATH and DISPLAY_NAME exactly, so folder must be written the same
			// way as at insertion, including the trailing slash.
			Cursor cursor = contextRef.get().getContentResolver().query(
					MediaStore.Downloads.EXTERNAL_CONTENT_URI,
					new String[]{MediaStore.Downloads._ID, MediaStore.Downloads.RELATIVE_PATH, MediaStore.Downloads.DISPLAY_NAME, MediaStore.Downloads.MIME_TYPE},
					MediaStore.DownloadColumns.RELATIVE_PATH + " =? and " + MediaStore.DownloadColumns.DISPLAY_NAME + " =?",
					new String[]{folder, suffix},
					null
			);
			if (cursor != null) {
				isExist = cursor.moveToNext();
				cursor.close();
			}
			if (isExist) {
				// Tries the next id until a name is free, with one query per attempt.
				return uniqueFileName(folder, displayName, id + 1);
			}
			return suffix;
		}
	}

	public abstract static class BitmapTask extends LoadTask<Bitmap> {
		/**
		 * Zero in either dimension, as with the no-argument constructor, means the image is
		 * decoded at full size.
		 */
		private int targetWidth;
		private int targetHeight;

		public BitmapTask() {

		}

		public BitmapTask(int width, int height) {
			targetWidth = width;
			targetHeight = height;
		}

		/**
		 * Reads the view's current size, so the view must already be laid out; a zero width or
		 * height throws.
		 */
		public BitmapTask(ImageView target) {
			final int width = target.getWidth();
			final int height = target.getHeight();

			if (width > 0 && height > 0) {
				targetWidth = width;
				targetHeight = height;
			} else {
				throw new RuntimeException("无法获取ImageView的width或height");
			}
		}

		@Override
		public Bitmap doLoad(HttpResponse response) {
			if (targetWidth == 0 || targetHeight == 0) {
				return BitmapFactory.decodeStream(response.inputStream);
			}

			return decodeBitmap(response.inputStream);
		}

		private Bitmap decodeBitmap(InputStream inputStream) {
			byte[] buf = null;
			try {
				// The whole body is buffered because it is decoded twice, once for bounds and once
				// for pixels.
				buf = readBytes(inputStream);
			} catch (IOException e) {
				throw new RuntimeException("Failed to read stream.", e);
			}

			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(buf, 0, buf.length, opts);
			int width = opts.outWidth;
			int height = opts.outHeight;
			// A 4000x3000 image with a 500x500 target gives scaleW 8 and scaleH 6, so inSampleSize
			// is 8. If both ratios are at most 1, there is no downsampling; the decoder may round
			// the value down to a power of two.
			int scaleW = (int) Math.floor((float) width / targetWidth);
			int scaleH = (int) Math.floor((float) height / targetHeight);

			opts.inSampleSize = (scaleW <= 1 && scaleH <= 1) ? 1 : Math.max(scaleW, scaleH);
			opts.inJustDecodeBounds = false;
			Bitmap bitmap = BitmapFactory.decodeByteArray(buf, 0, buf.length, opts);

			if (bitmap == null) throw new RuntimeException("Failed to decode stream.");

			return bitmap;
		}
	}

	public abstract static class StringTask extends LoadTask<String> {

		@Override
		public String doLoad(HttpResponse response) {
			String s = null;
			try {
				// readText returns null instead of throwing on read errors, so s can be null.
				s = readText(response.inputStream);
			} catch (Exception e) {
				// The RuntimeException propagates out of execute, so onSuccess is never posted.
				throw new RuntimeException("failure");
			}

			return s;
		}
	}

	/**
	 * Runs on the main thread with the value doLoad returned.
	 */
	public abstract void onSuccess(T result);

	/**
	 * Runs on the main thread; text is the body, the error body or the exception message.
	 */
	public abstract void onResult(int code, String text);

	public abstract T doLoad(HttpResponse response);

	/**
	 * No-op by default. percent runs from 0 to 100 of total, which is the response's
	 * contentLength.
	 */
	public void onProgress(float percent, long total) {
	}

	/**
	 * doLoad blocks the thread that calls this; anything it throws reaches the caller, and nothing
	 * is posted.
	 */
	public void execute(HttpResponse response) {
		final T result = doLoad(response);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				onSuccess(result);
			}
		});
	}

	/**
	 * Takes the body first, then the error stream, then the exception message, else an empty
	 * string. readLines can return null, so text may be null.
	 */
	public void deliverResult(HttpResponse response) {
		String bodyString = "";
		if (response.inputStream != null) {
			bodyString = readLines(response.inputStream);
		} else if (response.errorStream != null) {
			bodyString = readLines(response.errorStream);
		} else if (response.exception != null) {
			bodyString = response.exception.getMessage();
		}

		final int code = response.responseCode;
		final String text = bodyString;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				onResult(code, text);
			}
		});
	}

	public static String readText(InputStream inputStream) {
		return readLines(inputStream);
	}

	private static String readLines(InputStream in) {
		try {
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in, "utf-8"));
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				// Each line gets a single \n, so \r\n endings become \n and non-empty text always
				// ends with a newline.
				sb.append(line + "\n");
			}

			// The stream is closed only on success; if reading throws, null is returned.
			in.close();

			return sb.toString();
		} catch (Exception e) {
		}

		return null;
	}

	public static final byte[] readBytes(InputStream inputStream) throws IOException {
		ByteArrayOutputStream bao = new ByteArrayOutputStream();
		byte[] buf = new byte[100];
		int len = 0;
		// Copies in 100-byte chunks until the stream ends, keeping the whole body in memory.
		while ((len = inputStream.read(buf, 0, buf.length)) > 0) {
			bao.write(buf, 0, len);
		}
		return bao.toByteArray();
	}
}
