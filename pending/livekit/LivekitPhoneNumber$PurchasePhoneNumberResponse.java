package livekit;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

import app.calls.PurchasePhoneNumberResponseBuilder;
import app.calls.TranscodeOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class LivekitPhoneNumber$PurchasePhoneNumberResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final LivekitPhoneNumber$PurchasePhoneNumberResponse DEFAULT_INSTANCE;
    public static final int PHONE_NUMBERS_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private Internal.ProtobufList phoneNumbers_;

    static {
        LivekitPhoneNumber$PurchasePhoneNumberResponse defaultInstance = new LivekitPhoneNumber$PurchasePhoneNumberResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LivekitPhoneNumber$PurchasePhoneNumberResponse.class, defaultInstance);
    }

    private LivekitPhoneNumber$PurchasePhoneNumberResponse() {
        this.phoneNumbers_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addAllPhoneNumbers(Iterable<? extends LivekitPhoneNumber$PhoneNumber> iterable) {
        ensurePhoneNumbersIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(iterable, this.phoneNumbers_);
    }

    private void addPhoneNumbers(LivekitPhoneNumber$PhoneNumber phoneNumber) {
        phoneNumber.getClass();
        ensurePhoneNumbersIsMutable();
        this.phoneNumbers_.add(phoneNumber);
    }

    private void clearPhoneNumbers() {
        this.phoneNumbers_ = GeneratedMessageLite.emptyProtobufList();
    }

    // Replaces the shared immutable list with a mutable copy before the first write.
    private void ensurePhoneNumbersIsMutable() {
        Internal.ProtobufList list = this.phoneNumbers_;
        if (list.isModifiable()) {
            return;
        }
        this.phoneNumbers_ = GeneratedMessageLite.mutableCopy(list);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PurchasePhoneNumberResponseBuilder newBuilder() {
        return (PurchasePhoneNumberResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(ByteBuffer byteBuffer) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removePhoneNumbers(int i) {
        ensurePhoneNumbersIsMutable();
        this.phoneNumbers_.remove(i);
    }

    private void setPhoneNumbers(int i, LivekitPhoneNumber$PhoneNumber phoneNumber) {
        phoneNumber.getClass();
        ensurePhoneNumbersIsMutable();
        this.phoneNumbers_.set(i, phoneNumber);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"phoneNumbers_", LivekitPhoneNumber$PhoneNumber.class});
            case 3:
                return new LivekitPhoneNumber$PurchasePhoneNumberResponse();
            case 4:
                return new PurchasePhoneNumberResponseBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Parser is created lazily with double-checked locking.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitPhoneNumber$PurchasePhoneNumberResponse.class) {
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

    public LivekitPhoneNumber$PhoneNumber getPhoneNumbers(int i) {
        return (LivekitPhoneNumber$PhoneNumber) this.phoneNumbers_.get(i);
    }

    public int getPhoneNumbersCount() {
        return this.phoneNumbers_.size();
    }

    public List<LivekitPhoneNumber$PhoneNumber> getPhoneNumbersList() {
        return this.phoneNumbers_;
    }

    public TranscodeOrBuilder getPhoneNumbersOrBuilder(int i) {
        return (TranscodeOrBuilder) this.phoneNumbers_.get(i);
    }

    public List<? extends TranscodeOrBuilder> getPhoneNumbersOrBuilderList() {
        return this.phoneNumbers_;
    }

    public static PurchasePhoneNumberResponseBuilder newBuilder(LivekitPhoneNumber$PurchasePhoneNumberResponse response) {
        return (PurchasePhoneNumberResponseBuilder) DEFAULT_INSTANCE.createBuilder(response);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(ByteString byteString) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    private void addPhoneNumbers(int i, LivekitPhoneNumber$PhoneNumber phoneNumber) {
        phoneNumber.getClass();
        ensurePhoneNumbersIsMutable();
        this.phoneNumbers_.add(i, phoneNumber);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(byte[] data) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }
}
