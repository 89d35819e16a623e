package livekit;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

import app.calls.HeartbeatMessage;
import app.calls.PhoneNumberStatus;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LivekitPhoneNumber$ListPhoneNumbersRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final LivekitPhoneNumber$ListPhoneNumbersRequest DEFAULT_INSTANCE;
    public static final int LIMIT_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    public static final int PAGE_TOKEN_FIELD_NUMBER = 3;
    public static final int SIP_DISPATCH_RULE_ID_FIELD_NUMBER = 4;
    public static final int STATUS_FIELD_NUMBER = 2;
    private int limit_;
    private LivekitModels$TokenPagination pageToken_;
    private String sipDispatchRuleId_ = "";
    private int status_;

    static {
        LivekitPhoneNumber$ListPhoneNumbersRequest instance = new LivekitPhoneNumber$ListPhoneNumbersRequest();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(LivekitPhoneNumber$ListPhoneNumbersRequest.class, instance);
    }

    private LivekitPhoneNumber$ListPhoneNumbersRequest() {
    }

    public static void access$4300(LivekitPhoneNumber$ListPhoneNumbersRequest request, int value) {
        request.setLimit(value);
    }

    public static void access$4400(LivekitPhoneNumber$ListPhoneNumbersRequest request) {
        request.clearLimit();
    }

    public static void access$4500(LivekitPhoneNumber$ListPhoneNumbersRequest request, int value) {
        request.setStatusValue(value);
    }

    public static void access$4600(LivekitPhoneNumber$ListPhoneNumbersRequest request, PhoneNumberStatus status) {
        request.setStatus(status);
    }

    public static void access$4700(LivekitPhoneNumber$ListPhoneNumbersRequest request) {
        request.clearStatus();
    }

    public static void access$4800(LivekitPhoneNumber$ListPhoneNumbersRequest request, LivekitModels$TokenPagination pagination) {
        request.setPageToken(pagination);
    }

    public static void access$4900(LivekitPhoneNumber$ListPhoneNumbersRequest request, LivekitModels$TokenPagination pagination) {
        request.mergePageToken(pagination);
    }

    public static void access$5000(LivekitPhoneNumber$ListPhoneNumbersRequest request) {
        request.clearPageToken();
    }

    public static void access$5100(LivekitPhoneNumber$ListPhoneNumbersRequest request, String value) {
        request.setSipDispatchRuleId(value);
    }

    public static void access$5200(LivekitPhoneNumber$ListPhoneNumbersRequest request) {
        request.clearSipDispatchRuleId();
    }

    public static void access$5300(LivekitPhoneNumber$ListPhoneNumbersRequest request, ByteString bytes) {
        request.setSipDispatchRuleIdBytes(bytes);
    }

    private void clearLimit() {
        this.limit_ = 0;
    }

    private void clearPageToken() {
        this.pageToken_ = null;
    }

    private void clearSipDispatchRuleId() {
        this.sipDispatchRuleId_ = getDefaultInstance().getSipDispatchRuleId();
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergePageToken(LivekitModels$TokenPagination value) {
        value.getClass();
        LivekitModels$TokenPagination current = this.pageToken_;
        if (current == null || current == LivekitModels$TokenPagination.getDefaultInstance()) {
            this.pageToken_ = value;
            return;
        }
        GeneratedMessageLite.Builder newBuilder = LivekitModels$TokenPagination.newBuilder(this.pageToken_);
        newBuilder.mergeFrom(value);
        this.pageToken_ = (LivekitModels$TokenPagination) newBuilder.buildPartial();
    }

    public static HeartbeatMessage newBuilder() {
        return (HeartbeatMessage) DEFAULT_INSTANCE.createBuilder();
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$ListPhoneNumbersRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$ListPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setLimit(int value) {
        this.limit_ = value;
    }

    private void setPageToken(LivekitModels$TokenPagination value) {
        value.getClass();
        this.pageToken_ = value;
    }

    private void setSipDispatchRuleId(String value) {
        value.getClass();
        this.sipDispatchRuleId_ = value;
    }

    private void setSipDispatchRuleIdBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.sipDispatchRuleId_ = bytes.toStringUtf8();
    }

    private void setStatus(PhoneNumberStatus status) {
        this.status_ = status.getNumber();
    }

    private void setStatusValue(int value) {
        this.status_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0004\u0002\f\u0003\t\u0004\u0208", new Object[]{"limit_", "status_", "pageToken_", "sipDispatchRuleId_"});
            case 3:
                return new LivekitPhoneNumber$ListPhoneNumbersRequest();
            case 4:
                return new HeartbeatMessage(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitPhoneNumber$ListPhoneNumbersRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getLimit() {
        return this.limit_;
    }

    public LivekitModels$TokenPagination getPageToken() {
        LivekitModels$TokenPagination pageToken = this.pageToken_;
        return pageToken == null ? LivekitModels$TokenPagination.getDefaultInstance() : pageToken;
    }

    public String getSipDispatchRuleId() {
        return this.sipDispatchRuleId_;
    }

    public ByteString getSipDispatchRuleIdBytes() {
        return ByteString.copyFromUtf8(this.sipDispatchRuleId_);
    }

    public PhoneNumberStatus getStatus() {
        PhoneNumberStatus status = PhoneNumberStatus.forNumber(this.status_);
        return status == null ? PhoneNumberStatus.UNRECOGNIZED : status;
    }

    public int getStatusValue() {
        return this.status_;
    }

    public boolean hasPageToken() {
        return this.pageToken_ != null;
    }

    public static HeartbeatMessage newBuilder(LivekitPhoneNumber$ListPhoneNumbersRequest prototype) {
        return (HeartbeatMessage) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$ListPhoneNumbersRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$ListPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$ListPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$ListPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$ListPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$ListPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$ListPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$ListPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$ListPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$ListPhoneNumbersRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
