package audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 分贝仪的录音器: 从麦克风读 16 位 PCM, 记下两次读取之间的最大振幅(同 MediaRecorder.getMaxAmplitude),
 * 录到的数据写入输出文件。
 */
public class MenuItem {
    private static final int SAMPLE_RATE = 8000;

    private File outputFile;
    private AudioRecord audioRecord;
    private Thread readThread;
    private volatile boolean recording;
    private volatile int maxAmplitude;

    public void setOutputFile(File file) {
        this.outputFile = file;
    }

    /**
     * 开始录音; 麦克风打不开时返回 false
     */
    public boolean startRecord() {
        if (recording) {
            return true;
        }
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        if (bufferSize <= 0) {
            return false;
        }
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            return false;
        }
        record.startRecording();
        if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            record.release();
            return false;
        }
        audioRecord = record;
        maxAmplitude = 0;
        recording = true;
        final short[] buffer = new short[bufferSize / 2];
        readThread = new Thread(() -> readLoop(record, buffer), "decibel-recorder");
        readThread.start();
        return true;
    }

    private void readLoop(AudioRecord record, short[] buffer) {
        long startTime = System.nanoTime();
        long samples = 0;
        OutputStream out = null;
        try {
            if (outputFile != null) {
                out = new FileOutputStream(outputFile);
            }
            while (recording) {
                int count = record.read(buffer, 0, buffer.length);
                if (count <= 0) {
                    break;
                }
                int peak = 0;
                byte[] bytes = out != null ? new byte[count * 2] : null;
                for (int i = 0; i < count; i++) {
                    int value = Math.abs(buffer[i]);
                    if (value > peak) {
                        peak = value;
                    }
                    if (bytes != null) {
                        bytes[i * 2] = (byte) buffer[i];
                        bytes[i * 2 + 1] = (byte) (buffer[i] >> 8);
                    }
                }
                if (peak > maxAmplitude) {
                    maxAmplitude = peak;
                }
                if (out != null) {
                    out.write(bytes);
                }
                // 读取不快于实时: 读到的样本所占的时长未到就等一等
                samples += count;
                long ahead = samples * 1000 / SAMPLE_RATE - (System.nanoTime() - startTime) / 1000000;
                if (ahead > 0) {
                    Thread.sleep(ahead);
                }
            }
        } catch (IOException | InterruptedException ignored) {
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 自上次调用以来的最大振幅(0 - 32767), 读后归零
     */
    public float getAmplitude() {
        int value = maxAmplitude;
        maxAmplitude = 0;
        return value;
    }

    /**
     * 停止录音, 释放麦克风并删除录音文件
     */
    public void delete() {
        recording = false;
        AudioRecord record = audioRecord;
        audioRecord = null;
        if (record != null) {
            try {
                record.stop();
            } catch (IllegalStateException ignored) {
            }
        }
        if (readThread != null) {
            try {
                readThread.join(1000);
            } catch (InterruptedException ignored) {
            }
            readThread = null;
        }
        if (record != null) {
            record.release();
        }
        if (outputFile != null) {
            outputFile.delete();
        }
    }
}
