package livekit;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import app.calls.MediaSettingsMessage;
import app.calls.TranscodeOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class LivekitPhoneNumber$ListPhoneNumbersResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final LivekitPhoneNumber$ListPhoneNumbersResponse DEFAULT_INSTANCE;
    public static final int ITEMS_FIELD_NUMBER = 1;
    public static final int NEXT_PAGE_TOKEN_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    public static final int TOTAL_COUNT_FIELD_NUMBER = 3;
    private Internal.ProtobufList items_ = GeneratedMessageLite.emptyProtobufList();
    private LivekitModels$TokenPagination nextPageToken_;
    private int totalCount_;

    static {
        LivekitPhoneNumber$ListPhoneNumbersResponse instance = new LivekitPhoneNumber$ListPhoneNumbersResponse();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(LivekitPhoneNumber$ListPhoneNumbersResponse.class, instance);
    }

    private LivekitPhoneNumber$ListPhoneNumbersResponse() {
    }

    public static void access$5600(LivekitPhoneNumber$ListPhoneNumbersResponse response, int i, LivekitPhoneNumber$PhoneNumber number) {
        response.setItems(i, number);
    }

    public static void access$5700(LivekitPhoneNumber$ListPhoneNumbersResponse response, LivekitPhoneNumber$PhoneNumber number) {
        response.addItems(number);
    }

    public static void access$5800(LivekitPhoneNumber$ListPhoneNumbersResponse response, int i, LivekitPhoneNumber$PhoneNumber number) {
        response.addItems(i, number);
    }

    public static void access$5900(LivekitPhoneNumber$ListPhoneNumbersResponse response, Iterable iterable) {
        response.addAllItems(iterable);
    }

    public static void access$6000(LivekitPhoneNumber$ListPhoneNumbersResponse response) {
        response.clearItems();
    }

    public static void access$6100(LivekitPhoneNumber$ListPhoneNumbersResponse response, int i) {
        response.removeItems(i);
    }

    public static void access$6200(LivekitPhoneNumber$ListPhoneNumbersResponse response, LivekitModels$TokenPagination pagination) {
        response.setNextPageToken(pagination);
    }

    public static void access$6300(LivekitPhoneNumber$ListPhoneNumbersResponse response, LivekitModels$TokenPagination pagination) {
        response.mergeNextPageToken(pagination);
    }

    public static void access$6400(LivekitPhoneNumber$ListPhoneNumbersResponse response) {
        response.clearNextPageToken();
    }

    public static void access$6500(LivekitPhoneNumber$ListPhoneNumbersResponse response, int value) {
        response.setTotalCount(value);
    }

    public static void access$6600(LivekitPhoneNumber$ListPhoneNumbersResponse response) {
        response.clearTotalCount();
    }

    private void addAllItems(Iterable<? extends LivekitPhoneNumber$PhoneNumber> iterable) {
        ensureItemsIsMutable();
        AbstractMessageLite.addAll(iterable, this.items_);
    }

    private void addItems(LivekitPhoneNumber$PhoneNumber number) {
        number.getClass();
        ensureItemsIsMutable();
        this.items_.add(number);
    }

    private void clearItems() {
        this.items_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearNextPageToken() {
        this.nextPageToken_ = null;
    }

    private void clearTotalCount() {
        this.totalCount_ = 0;
    }

    private void ensureItemsIsMutable() {
        Internal.ProtobufList current = this.items_;
        if (current.isModifiable()) {
            return;
        }
        this.items_ = GeneratedMessageLite.mutableCopy(current);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeNextPageToken(LivekitModels$TokenPagination value) {
        value.getClass();
        LivekitModels$TokenPagination current = this.nextPageToken_;
        if (current == null || current == LivekitModels$TokenPagination.getDefaultInstance()) {
            this.nextPageToken_ = value;
            return;
        }
        GeneratedMessageLite.Builder newBuilder = LivekitModels$TokenPagination.newBuilder(this.nextPageToken_);
        newBuilder.mergeFrom(value);
        this.nextPageToken_ = (LivekitModels$TokenPagination) newBuilder.buildPartial();
    }

    public static MediaSettingsMessage newBuilder() {
        return (MediaSettingsMessage) DEFAULT_INSTANCE.createBuilder();
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$ListPhoneNumbersResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$ListPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeItems(int i) {
        ensureItemsIsMutable();
        this.items_.remove(i);
    }

    private void setItems(int i, LivekitPhoneNumber$PhoneNumber number) {
        number.getClass();
        ensureItemsIsMutable();
        this.items_.set(i, number);
    }

    private void setNextPageToken(LivekitModels$TokenPagination value) {
        value.getClass();
        this.nextPageToken_ = value;
    }

    private void setTotalCount(int value) {
        this.totalCount_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\u0001\0\u0001\u001b\u0002\t\u0003\u0004", new Object[]{"items_", LivekitPhoneNumber$PhoneNumber.class, "nextPageToken_", "totalCount_"});
            case 3:
                return new LivekitPhoneNumber$ListPhoneNumbersResponse();
            case 4:
                return new MediaSettingsMessage(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitPhoneNumber$ListPhoneNumbersResponse.class) {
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

    public LivekitPhoneNumber$PhoneNumber getItems(int i) {
        return (LivekitPhoneNumber$PhoneNumber) this.items_.get(i);
    }

    public int getItemsCount() {
        return this.items_.size();
    }

    public List<LivekitPhoneNumber$PhoneNumber> getItemsList() {
        return this.items_;
    }

    public TranscodeOrBuilder getItemsOrBuilder(int i) {
        return (TranscodeOrBuilder) this.items_.get(i);
    }

    public List<? extends TranscodeOrBuilder> getItemsOrBuilderList() {
        return this.items_;
    }

    public LivekitModels$TokenPagination getNextPageToken() {
        LivekitModels$TokenPagination nextPageToken = this.nextPageToken_;
        return nextPageToken == null ? LivekitModels$TokenPagination.getDefaultInstance() : nextPageToken;
    }

    public int getTotalCount() {
        return this.totalCount_;
    }

    public boolean hasNextPageToken() {
        return this.nextPageToken_ != null;
    }

    public static MediaSettingsMessage newBuilder(LivekitPhoneNumber$ListPhoneNumbersResponse prototype) {
        return (MediaSettingsMessage) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$ListPhoneNumbersResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$ListPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$ListPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    private void addItems(int i, LivekitPhoneNumber$PhoneNumber number) {
        number.getClass();
        ensureItemsIsMutable();
        this.items_.add(i, number);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$ListPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$ListPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$ListPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$ListPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$ListPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$ListPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$ListPhoneNumbersResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
