// Stand-in for the ZIM SDK media message: keeps the local path and the download URL it is given.
package im.zego.zim.entity;

public abstract class ZIMMediaMessage extends ZIMMessage {

    private String fileLocalPath;
    private String fileDownloadUrl = "";

    protected ZIMMediaMessage(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public String getFileDownloadUrl() {
        return fileDownloadUrl;
    }

    public void setFileDownloadUrl(String fileDownloadUrl) {
        this.fileDownloadUrl = fileDownloadUrl;
    }
}
