"""Makes the bundled dictionary: runs the readable SQL source into an SQLite file named
Animation.nomedia and stores it, uncompressed, in a RAR 4 archive (the format SplashActivity
unpacks with junrar)."""
import os
import sqlite3
import struct
import sys
import tempfile
import zlib


def block(head_type, flags, body):
    """One RAR 4 block: CRC16 (low half of CRC32), type, flags, size, then the body."""
    rest = struct.pack('<BHH', head_type, flags, 7 + len(body)) + body
    return struct.pack('<H', zlib.crc32(rest) & 0xFFFF) + rest


def rar_store(name, data):
    dos_time = (1 << 21) | (1 << 16)  # 1980-01-01 00:00
    name_bytes = name.encode('ascii')
    file_head = struct.pack('<IIBIIBBHI', len(data), len(data), 0, zlib.crc32(data), dos_time,
                            20, 0x30, len(name_bytes), 0x20) + name_bytes
    return (b'Rar!\x1a\x07\x00'
            + block(0x73, 0, struct.pack('<HI', 0, 0))
            + block(0x74, 0x8000, file_head) + data
            + block(0x7B, 0x4000, b''))


def main(sql_path, rar_path):
    with tempfile.TemporaryDirectory() as tmp:
        db_path = os.path.join(tmp, 'Animation.nomedia')
        db = sqlite3.connect(db_path)
        with open(sql_path, encoding='utf-8') as f:
            db.executescript(f.read())
        db.commit()
        db.close()
        with open(db_path, 'rb') as f:
            data = f.read()
    with open(rar_path, 'wb') as f:
        f.write(rar_store('Animation.nomedia', data))


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
