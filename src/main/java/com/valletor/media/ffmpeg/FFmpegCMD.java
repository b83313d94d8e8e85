/*
 * Builds ffmpeg and ffprobe argument arrays from a PushVideoBean: single-frame thumbnails, a
 * deprecated batch frame grab, a stream probe and a trim-and-transcode command. Each public
 * builder reads cut times, sizes, rotation and paths from the bean and returns the arguments,
 * except getVideoJson, which runs the probe itself through the FFmpegUtils singleton and parses
 * the JSON. getVideoCmd chains that probe into getFFmpegCmd. It takes bit rate and rotation from
 * the probe when it succeeds, and falls back to 600 and the bean's rotation when it returns null.
 * Bean times are treated as milliseconds and written to ffmpeg as seconds.
 */
package com.valletor.media.ffmpeg;

import android.content.Context;

import com.caldenix.aaron.cache.FileRoot;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;
import com.valletor.ffmpeg.FFmpegUtils;
import com.valletor.media.model.PushVideoBean;
import com.valletor.media.model.VideoProbeJson;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class FFmpegCMD {
    /**
     * Upper bound on thumbnails; getVideoImageSmall's indices 0 through 7 would give exactly this
     * many frames.
     */
    public static final int imgMaxCount = 8;//最大截取图片数量

    private static final int scaleW960 = 960; // 最大宽度为960
    private static final int scaleW640 = 640; // 最大宽度为640
    
    
    /**
     * Bounds for the target video bit rate in encoderV; minRate is also the rate used when probing
     * fails.
     */
    private static final int minRate = 600; //最小码率为600Kbps
    private static final int maxRate = 1200; //最大码率为1200Kbps

    // 获取预览视频缩略图的命令
    private static ArrayList<String> getImageCmd(String originalPath, String imagePath, long dur, int width, int height, int rotation) {
        // Builds a one-frame grab: seek to dur milliseconds (written as seconds), read the input,
        // size the output, optionally pad it, then write a single image, overwriting any existing
        // file.
        ArrayList<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-ss");
        // A seek of 200 ms or less is replaced by a fixed 1.0 second seek.
        if (dur > 200) {
            // NumberFormat uses a fixed locale without grouping, so 1500 ms always comes out as
            // "1.5".
            NumberFormat ddf1 = NumberFormat.getNumberInstance(Locale.US);
            ddf1.setGroupingUsed(false);
            ddf1.setMaximumFractionDigits(2);

            double dur_double = dur;
            double v = dur_double / 1000;
            command.add(ddf1.format(v));
        } else {
            command.add("1.0");
        }
        command.add("-i");
        command.add(originalPath);
        command.add("-s");
        // Portrait dimensions are written swapped, long side first, and only the short side is
        // rounded up to even; e.g. width 541, height 960 yields "960x542".
        if (height > width) {
            if (width % 2 == 1) {
                width += 1;
            }
            command.add(height+"x"+width);
        } else {
            if (height % 2 == 1) {
                height += 1;
            }
            command.add(width+"x"+height);
        }
        // Receives the possibly rounded width or height, so the padding decision uses the same
        // numbers as the -s value.
        addBlackBG(command, width, height, rotation);
        command.add("-vframes");
        command.add("1");
        command.add("-y");
        command.add(imagePath);
        return command;
    }

    /**
     * Adds a pad filter when the displayed frame is portrait: stored landscape with a 90 or 270
     * degree rotation of either sign, or stored portrait without one. The pad makes the output
     * width 16/9 of the input height and centers the picture on black, e.g. an input height of 720
     * gives a width of 1280.
     */
    private static void addBlackBG(ArrayList<String> command, int width, int height, int rotation) {
        if (Math.abs(rotation) == 90 || Math.abs(rotation) == 270) {
            if (width > height) {
                command.add("-vf");
                command.add("pad=ih*16/9:ih:(ow-iw)/2:0:black");
            }
        } else {
            if (width < height) {
                command.add("-vf");
                command.add("pad=ih*16/9:ih:(ow-iw)/2:0:black");
            }
        }
    }

    /**
     * 批量截取图片 的命令
     */
    @Deprecated
    private static ArrayList<String> getImageListCmd(String originalPath,
                                                     String imgSavePath,
                                                     long startTime, long endTime,
                                                     int imgWidth, int imgHeigth, int rotation) {
        // Builds a multi-frame grab over the cut range; the -ss and -t bounds are each emitted
        // only above 200 ms, and -t holds the span (end minus start).
        NumberFormat ddf1 = NumberFormat.getNumberInstance(Locale.US);
        ddf1.setGroupingUsed(false);
        ddf1.setMaximumFractionDigits(2);
        ArrayList<String> command = new ArrayList<>();
        command.add("ffmpeg");
        if (startTime > 200) {
            double start = startTime;
            command.add("-ss");
            command.add(ddf1.format(start / 1000));
        }
        if (endTime > 200) {
            double end = endTime - startTime;
            command.add("-t");
            command.add(ddf1.format(end / 1000));
        }
        command.add("-i");
        command.add(originalPath);
        command.add("-s");
        // Halving, truncating and doubling rounds the short side down to even, e.g. 541 becomes
        // 540; the long side is written first.
        if (imgHeigth > imgWidth) {
            command.add(imgHeigth+"x"+(int)(imgWidth/2f)*2);
        } else {
            command.add(imgWidth+"x"+(int)(imgHeigth/2f)*2);
        }
        command.add("-r");
        // The frame rate is 10 divided by the span in whole seconds, aiming at about ten frames
        // over the range; e.g. 5000 ms gives dur 5 and "-r 2.0".
        long dur = (endTime - startTime) / 1000;
        float cou = 10f / dur;
        command.add(cou+"");
        command.add("-y");
        command.add(imgSavePath);
        return command;
    }


    //获取视频信息的命令
    public static ArrayList<String> getFFprobeCmd(String originalPath) {
        // Asks ffprobe for the stream fields of the first video stream only, printed as JSON, with
        // log messages silenced.
        ArrayList<String> command = new ArrayList<>();
        command.add("ffprobe");
        command.add("-v");
        command.add("quiet");
        command.add("-print_format");
        command.add("json");
        command.add("-select_streams");
        command.add("v:0");
        command.add("-show_entries");
        command.add("stream");
        command.add("-i");
        command.add(originalPath);
        return command;
    }
    
    //获取视频原始信息
    public static VideoProbeJson.StreamsBean getVideoJson(String originalPath) {
        // Runs the probe, takes its output as the returned string, logs it and parses it with
        // VideoProbeJson.getVideo; callers must handle a null result, as getVideoCmd does.
        ArrayList<String> command = getFFprobeCmd(originalPath);
        FFmpegUtils fFmpegUtils = FFmpegUtils.getInstance();
        String[] strings = command.toArray(new String[0]);
        String json = fFmpegUtils.execffprobe(strings);
        LogUtils.i("FFPROBE", "json=" + json);
        return  VideoProbeJson.getVideo(json);
    }

    /**
     * 获取预览视频的缩略图
     */
    public static String[] getVideoImage(PushVideoBean originalFile) {
        // The frame is taken at thumbnailTime and written to thumbnailPath, sized by the bean's
        // getMinWidth and getMinHigth with the 960 bound.
        ArrayList<String> command = getImageCmd(originalFile.originalPath,
                originalFile.thumbnailPath, originalFile.thumbnailTime,
                originalFile.getMinWidth(scaleW960),
                originalFile.getMinHigth(scaleW960),
                originalFile.rotation);
        return command.toArray(new String[0]);
    }

    // 获取预览缩略图
    public static String[] getVideoImageSmall(PushVideoBean originalFile, int nextIndex) {
        // Output goes to "<index>.jpg" inside thumbnailList, apart from the main thumbnail.
        File file = new File(originalFile.thumbnailList, nextIndex+".jpg");//将预览视频时的缩略图放到另一个文件夹
        long startCutTime = originalFile.startCutTime;
        // Frames are spaced at one seventh of the cut span, truncated to whole milliseconds before
        // multiplying; e.g. start 0, end 14000 and index 3 give 6000 ms.
        long thumbnailTime = startCutTime + (originalFile.endCutTime - startCutTime) / 7 * nextIndex;
        // Index 7 would land at or just before the cut end, so it is pulled back one second; with
        // end 14000 it becomes 13000.
        if (nextIndex == 7) {
            thumbnailTime = originalFile.endCutTime - 1000;
        }
        ArrayList<String> command = getImageCmd(originalFile.originalPath,
                file.getAbsolutePath(), thumbnailTime,
                originalFile.getMinWidth(100),
                originalFile.getMinHigth(100), originalFile.rotation);
        return command.toArray(new String[0]);
    }

    /**
     * 批量截取图片
     */
    @Deprecated
    public static String[] getVideoImageList(PushVideoBean originalFile, String imagePath) {
        // The %d pattern makes ffmpeg number each grabbed frame in sequence inside imagePath.
        File file = new File(imagePath, "%d.jpg");
        ArrayList<String> command = getImageListCmd(originalFile.originalPath,
                file.getAbsolutePath(),
                originalFile.startCutTime, originalFile.endCutTime,
                originalFile.getMinWidth(100),
                originalFile.getMinHigth(100), originalFile.rotation);
        LogUtils.i("getVideoImageList  cmd="+command.toString());
        return command.toArray(new String[0]);
    }


    public static File getVideoThumbnailPath(Context context, PushVideoBean originalFile) {
        // Names the image by the MD5 of the source path followed by thumbnailTime, so each source
        // and time pair maps to one file name in the edit-video folder.
        String pathMD5 = StringUtils.encryptWithMD5(originalFile.originalPath);
        FileRoot fileRoot = new FileRoot(context);
        String imageName = pathMD5 + originalFile.thumbnailTime + ".jpg";
        return fileRoot.getEditVideo(imageName);
    }

    /**
     * 获取转码命令
     */
    public static String[] getVideoCmd(PushVideoBean originalFile) {

        // Probing happens here, before the command is built, so this call waits for the ffprobe
        // run to finish.
        VideoProbeJson.StreamsBean video = getVideoJson(originalFile.originalPath);
        int b_rate;
        String rotation;
        // On a failed probe, the bit rate falls back to the 600 minimum and the rotation to the
        // bean's integer rotation, turned into the string form that setVideoScale compares.
        if(video == null) {
            b_rate = minRate;
            rotation = originalFile.rotation + "";
        } else {
            b_rate = video.getBit_rate();
            rotation = video.getRotation();
        }
        ArrayList<String> command = getFFmpegCmd(originalFile, b_rate, rotation);
        return command.toArray(new String[0]);
    }

    /**
     * Argument order matters: -ss and -t precede -i, so they act on the input and trim it. The
     * output options follow, then the output path, which the caller must already have set in
     * covertVideoPath.
     */
    public static ArrayList<String> getFFmpegCmd(PushVideoBean originalFile,
                                                  int b_rate, String rotation) {
        ArrayList<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-loglevel");
        command.add("quiet");
        NumberFormat ddf1 = NumberFormat.getNumberInstance(Locale.US);
        ddf1.setGroupingUsed(false);
        ddf1.setMaximumFractionDigits(2);

        // A start of 200 ms or less is dropped, so the encode begins at the start of the file.
        if (originalFile.startCutTime > 200) {
            double start = originalFile.startCutTime;
            command.add("-ss");
            command.add(ddf1.format(start / 1000));
        }

        // -t is always written and holds the span, not the end time; e.g. a 3000 to 8000 ms cut
        // gives "-ss 3" and "-t 5".
        double end = originalFile.endCutTime - originalFile.startCutTime;
        command.add("-t");
        command.add(ddf1.format(end / 1000));
        command.add("-i");
        command.add(originalFile.originalPath);

        setVideoScale(command, originalFile.width, originalFile.height, rotation);

        encoderV(command, b_rate);
        encoderA(command);
        zerolatency(command);
        speed(command);
        command.add("-y");
        command.add(originalFile.covertVideoPath);
        return command;
    }

    /**
     * 将长边缩放到不超过960，旋转过的视频宽高互换
     */
    private static void setVideoScale(ArrayList<String> command, int width, int height, String rotation) {
        // Only these four exact strings count as rotated; any other value, including null or "0",
        // takes the unrotated branch.
        boolean vertical = 
                ("90".equals(rotation) || "270".equals(rotation) 
                        || "-90".equals(rotation) || "-270".equals(rotation));
        //强制生成竖版或横版视频
        if(vertical) {
            // For rotated video, the stored width and height are swapped in the -s value; e.g.
            // 1920x1080 rotated 90 gives 1080*960/1920 = 540 and "-s 540x960".
            if (width > height) {
                //输出分辨率为calHeight*960
                if(width <= scaleW960) return;//宽度不超过960 不处理
                // Scales the short side by the same factor as the long side and truncates; an odd
                // result is bumped by one, e.g. 725 at 960/1280 is 543.75, truncated to 543,
                // written as 544.
                int calHeight = (int) (height * ((float) scaleW960 / width));
                if(calHeight % 2 == 1) calHeight += 1;//ffmpeg中有的设置需要提供偶数宽高
                command.add("-s");

                command.add(calHeight+"x"+scaleW960);
            } else {
                if(height <= scaleW960) return;//高度不超过960 不处理
                int calWidth = (int) (width * ((float) scaleW960 / height));
                if(calWidth % 2 == 1) calWidth += 1;
                command.add("-s");

                command.add(scaleW960+"x"+calWidth);
            }
        } else {
            // Unrotated video keeps its orientation; e.g. 1920x1080 gives "960x540" and 1080x1920
            // gives "540x960". A square frame takes the height branch.
            if (width > height) {
                //输出分辨率为960*calHeight
                if(width <= scaleW960) return;//宽度不超过960 不处理
                int calHeight = (int) (height * ((float) scaleW960 / width));
                if(calHeight % 2 == 1) calHeight += 1;//ffmpeg中有的设置需要提供偶数宽高
                command.add("-s");

                command.add(scaleW960+"x"+calHeight);
            } else {
                if(height <= scaleW960) return;//高度不超过960 不处理
                int calWidth = (int) (width * ((float) scaleW960 / height));
                if(calWidth % 2 == 1) calWidth += 1;
                command.add("-s");

                command.add(calWidth+"x"+scaleW960);
            }
        }
    }

    /**
     * Audio is re-encoded to AAC with no audio bit rate set here.
     */
    private static void encoderA(ArrayList<String> command) {
        //转码模式
        command.add("-c:a");
        command.add("aac");

    }


    private static void zerolatency(ArrayList<String> command) {
        //设置零延迟模式
        command.add("-tune");
        command.add("zerolatency");
    }

    private static void speed(ArrayList<String> command) {
        //转码速度设置
        command.add("-preset");
        command.add("superfast");
    }

    /**
     * 获取视频编码器参数
     * @param b_rate 初始码率
     */
    private static void encoderV(ArrayList<String> command, int b_rate) {
        //视频编码器设置
        command.add("-c:v");

        //软件转码
        command.add("libx264");
        
        // Clamps the incoming rate into 600..1200 and uses it as both target and buffer size in
        // kbit/s; e.g. 2500 gives 1200, 300 gives 600 and 900 stays 900. The initial 600 is
        // overwritten in every branch.
        int min_rate = 600;
        if(b_rate < minRate) {
            min_rate = minRate;
        } else if (b_rate > maxRate) {
            min_rate = maxRate;
        } else {
            min_rate = b_rate;
        }
        //码率
        command.add("-b:v");
        command.add(min_rate+"k");
        command.add("-bufsize");
        command.add(min_rate+"k");
        
        //最大码率
        command.add("-maxrate");
        // The ceiling is fixed at the clamp's upper bound, so the target rate never exceeds it.
        command.add("1200k");
        //参考帧数量设置
        command.add("-refs");
        command.add("1");
        //量化质量范围
        command.add("-qmin");
        command.add("10");
        command.add("-qmax");
        command.add("42");
        //帧内分区设置
        command.add("-partitions");
        command.add("+parti4x4+parti8x8+partp8x8");

        //像素格式设置
        command.add("-pix_fmt");
        command.add("yuv420p");
        //帧率
        command.add("-r");
        // The output frame rate is fixed at 30 whatever the source rate.
        command.add("30");//帧率


    }

}
